/*
 * Translates integer sport type ids into a display name and an icon resource, using two
 * independent when tables inside one stateless object. The ids fall into three blocks: small ids
 * up to 127, a block from 1001 to 1121, and a block from 2000 to 2027. Several ids in different
 * blocks resolve to the same string or drawable. The two tables are kept separately, so adding an
 * id to one does not add it to the other, and any id missing from a table lands on the free
 * workout fallback. The nested objects only add a fixed offset to an id and share no state with
 * the lookups.
 */
package app.sport.label

import android.content.Context
import com.renrolin.talbeto.R

/**
 * Holds no fields, so every result depends only on the id passed in, plus the Context's resources
 * when a name is looked up.
 */
object SportTypeResources {
    /** Maps a device sport type id to its localized display name. */
    fun getSportTypeName(context: Context, sportType: Int): CharSequence =
        when (sportType) {
            // Kotlin matches when branches from top to bottom, and each comma-separated value is
            // its own match, so 1 and 48 both return the outdoor run text. Id 1001 further down
            // returns the same string, which gives three ids for one name.
            1, 48 -> context.getString(R.string.sport_type_outdoor_run)
            2, 52 -> context.getString(R.string.sport_type_outdoor_walk)
            3, 50 -> context.getString(R.string.sport_type_outdoor_cycling)
            // Ids 4 and 5 share the hiking text, while 6 gets trekking. The icon table groups 4
            // and 5 with 2025 instead, so names and icons are grouped differently for some ids.
            4, 5 -> context.getString(R.string.sport_type_hiking)
            6 -> context.getString(R.string.sport_type_trekking)
            7 -> context.getString(R.string.sport_type_badminton)
            8 -> context.getString(R.string.sport_type_strength_training)
            9 -> context.getString(R.string.sport_type_pingpong)
            10 -> context.getString(R.string.sport_type_spinning)
            11 -> context.getString(R.string.sport_type_indoor_cycling)
            12 -> context.getString(R.string.sport_type_ski)
            // The small-id block skips 13, 19, 23, 24, 25, 28, 30 and 41, among others. Such ids
            // reach the else branch and read as free workout, the same text as id 58.
            14 -> context.getString(R.string.sport_type_tennis)
            15 -> context.getString(R.string.sport_type_folk_dance)
            16 -> context.getString(R.string.sport_type_dance)
            17 -> context.getString(R.string.sport_type_pilates)
            18 -> context.getString(R.string.sport_type_yoga)
            20 -> context.getString(R.string.sport_type_cross_training)
            21 -> context.getString(R.string.sport_type_basketball)
            22 -> context.getString(R.string.sport_type_cross_fit)
            26 -> context.getString(R.string.sport_type_latin_dance)
            27 -> context.getString(R.string.sport_type_breaking)
            29 -> context.getString(R.string.sport_type_ballet)
            31 -> context.getString(R.string.sport_type_baseball)
            32 -> context.getString(R.string.sport_type_bowling)
            33 -> context.getString(R.string.sport_type_racquetball)
            34 -> context.getString(R.string.sport_type_curling)
            35 -> context.getString(R.string.sport_type_hunting)
            36 -> context.getString(R.string.sport_type_snowboarding)
            37 -> context.getString(R.string.sport_type_fishing)
            38 -> context.getString(R.string.sport_type_disc_sports)
            39 -> context.getString(R.string.sport_type_rugby)
            40 -> context.getString(R.string.sport_type_golf)
            42 -> context.getString(R.string.sport_type_core_training)
            43 -> context.getString(R.string.sport_type_roller_skating)
            44 -> context.getString(R.string.sport_type_fitness_gaming)
            45 -> context.getString(R.string.sport_type_aerobics_gyms)
            46 -> context.getString(R.string.sport_type_group_training)
            47 -> context.getString(R.string.sport_type_cardio_boxing)
            49 -> context.getString(R.string.sport_type_indoor_run)
            51 -> context.getString(R.string.sport_type_trail_run)
            53 -> context.getString(R.string.sport_type_indoor_walk)
            54 -> context.getString(R.string.sport_type_swiming)
            55 -> context.getString(R.string.sport_type_open_swimming)
            56 -> context.getString(R.string.sport_type_elliptical)
            57 -> context.getString(R.string.sport_type_rowing)
            58 -> context.getString(R.string.sport_type_free_workout)
            59 -> context.getString(R.string.sport_type_fencing)
            60 -> context.getString(R.string.sport_type_softball)
            61 -> context.getString(R.string.sport_type_stairs)
            62 -> context.getString(R.string.sport_type_american_football)
            63 -> context.getString(R.string.sport_type_volleball)
            64 -> context.getString(R.string.sport_type_rolling)
            65 -> context.getString(R.string.sport_type_pickleball)
            66 -> context.getString(R.string.sport_type_hockey)
            67 -> context.getString(R.string.sport_type_boxing)
            68 -> context.getString(R.string.sport_type_taekwondo)
            69 -> context.getString(R.string.sport_type_karate)
            70 -> context.getString(R.string.sport_type_flexibility)
            71 -> context.getString(R.string.sport_type_handball)
            72 -> context.getString(R.string.sport_type_hand_cycling)
            73 -> context.getString(R.string.sport_type_kendo)
            74 -> context.getString(R.string.sport_type_hiit)
            75 -> context.getString(R.string.sport_type_cricket)
            76 -> context.getString(R.string.sport_type_football)
            77 -> context.getString(R.string.sport_type_mind_body)
            78 -> context.getString(R.string.sport_type_wrestling)
            79 -> context.getString(R.string.sport_type_stepper)
            80 -> context.getString(R.string.sport_type_tai_chi)
            81 -> context.getString(R.string.sport_type_gymnastics)
            82 -> context.getString(R.string.sport_type_track_field)
            83 -> context.getString(R.string.sport_type_rope_skipping)
            84 -> context.getString(R.string.sport_type_martial_arts)
            85 -> context.getString(R.string.sport_type_play)
            86 -> context.getString(R.string.sport_type_snow_sports)
            87 -> context.getString(R.string.sport_type_lacrosse)
            88 -> context.getString(R.string.sport_type_single_bar)
            89 -> context.getString(R.string.sport_type_parallel_bars)
            // Id 90 reuses the roller skating string of id 43, and the icon table also puts 43 and
            // 90 on one drawable, so changing either resource changes what both ids show.
            90 -> context.getString(R.string.sport_type_roller_skating)
            91 -> context.getString(R.string.sport_type_hula_hoop)
            92 -> context.getString(R.string.sport_type_darts)
            93 -> context.getString(R.string.sport_type_archery)
            94 -> context.getString(R.string.sport_type_horse_riding)
            95 -> context.getString(R.string.sport_type_shuttlecock)
            96 -> context.getString(R.string.sport_type_ice_hockey)
            97 -> context.getString(R.string.sport_type_sit_ups)
            98 -> context.getString(R.string.sport_type_waist_training)
            99 -> context.getString(R.string.sport_type_push_ups)
            100 -> context.getString(R.string.sport_type_treadmill_run)
            101 -> context.getString(R.string.sport_type_battle_rope)
            102 -> context.getString(R.string.sport_type_smith_machine)
            103 -> context.getString(R.string.sport_type_pull_ups)
            104 -> context.getString(R.string.sport_type_zumba)
            105 -> context.getString(R.string.sport_type_plank_support)
            106 -> context.getString(R.string.sport_type_kabaddi)
            107 -> context.getString(R.string.sport_type_shot_put)
            108 -> context.getString(R.string.sport_type_solid_ball)
            109 -> context.getString(R.string.sport_type_javelin)
            110 -> context.getString(R.string.sport_type_long_jump)
            111 -> context.getString(R.string.sport_type_high_jump)
            112 -> context.getString(R.string.sport_type_rock_climbing)
            114 -> context.getString(R.string.sport_type_square_dance)
            115 -> context.getString(R.string.sport_type_dumbbell)
            116 -> context.getString(R.string.sport_type_karting)
            117 -> context.getString(R.string.sport_type_dodgeball)
            118 -> context.getString(R.string.sport_type_yoyo)
            119 -> context.getString(R.string.sport_type_locking)
            // Id 120 returns the same HIIT string as 74, and in the icon table both ids sit in one
            // branch too.
            120 -> context.getString(R.string.sport_type_hiit)
            121 -> context.getString(R.string.sport_type_burpees)
            122 -> context.getString(R.string.sport_type_belly_dance)
            123 -> context.getString(R.string.sport_type_skateboarding)
            124 -> context.getString(R.string.sport_type_parkour)
            125 -> context.getString(R.string.sport_type_jazz_dance)
            126 -> context.getString(R.string.sport_type_modern_dance)
            127 -> context.getString(R.string.sport_type_aerobics)
            // The 1000 block starts here, and its ids are not contiguous: 1005 and 1013 to 1034
            // are absent. For example, 1005 falls to the else branch and shows free workout.
            1001 -> context.getString(R.string.sport_type_outdoor_run)
            1002 -> context.getString(R.string.sport_type_outdoor_walk)
            // Id 1003 reads treadmill, a different resource from the treadmill run string of id
            // 100. The icon table also gives 1003 the indoor run drawable and 100 the treadmill
            // drawable.
            1003 -> context.getString(R.string.sport_type_treadmill)
            1004 -> context.getString(R.string.sport_type_trekking)
            1006 -> context.getString(R.string.sport_type_outdoor_cycling)
            1007 -> context.getString(R.string.sport_type_indoor_cycling)
            1008 -> context.getString(R.string.sport_type_freestyle)
            1009 -> context.getString(R.string.sport_type_basketball)
            1010 -> context.getString(R.string.sport_type_football)
            1011 -> context.getString(R.string.sport_type_pingpong)
            1012 -> context.getString(R.string.sport_type_badminton)
            1035 -> context.getString(R.string.sport_type_yoga)
            1040 -> context.getString(R.string.sport_type_baseball)
            1121 -> context.getString(R.string.sport_type_rowing)
            // The 2000 block has a branch for every id from 2000 to 2027. Several of its strings,
            // such as walking, running, swim and workout, are resources that no other id uses.
            2000 -> context.getString(R.string.sport_type_walking)
            2001 -> context.getString(R.string.sport_type_running)
            2002 -> context.getString(R.string.sport_type_outdoor_cycling)
            2003 -> context.getString(R.string.sport_type_skipping)
            2004 -> context.getString(R.string.sport_type_badminton)
            2005 -> context.getString(R.string.sport_type_basketball)
            2006 -> context.getString(R.string.sport_type_football)
            2007 -> context.getString(R.string.sport_type_swim)
            2008 -> context.getString(R.string.sport_type_mountaineering)
            2009 -> context.getString(R.string.sport_type_tennis)
            2010 -> context.getString(R.string.sport_type_rugby)
            2011 -> context.getString(R.string.sport_type_golf)
            2012 -> context.getString(R.string.sport_type_yoga)
            2013 -> context.getString(R.string.sport_type_workout)
            2014 -> context.getString(R.string.sport_type_dance)
            2015 -> context.getString(R.string.sport_type_baseball)
            2016 -> context.getString(R.string.sport_type_elliptical)
            // Id 2017 uses its own indoor_cycling2 string rather than the indoor cycling text of
            // 11 and 1007, yet it shares the spinning icon with 10, 11 and 1007.
            2017 -> context.getString(R.string.sport_type_indoor_cycling2)
            2018 -> context.getString(R.string.sport_type_free_training)
            2019 -> context.getString(R.string.sport_type_rowing)
            2020 -> context.getString(R.string.sport_type_trail_running)
            2021 -> context.getString(R.string.sport_type_ski)
            2022 -> context.getString(R.string.sport_type_bowling)
            2023 -> context.getString(R.string.sport_type_dumbbells)
            2024 -> context.getString(R.string.sport_type_sit_ups)
            2025 -> context.getString(R.string.sport_type_on_foot)
            2026 -> context.getString(R.string.sport_type_indoor_walk)
            // Ids above 2027, zero and negative ids have no branch and take the else below. A new
            // device id therefore needs a branch here and a matching one in getSportDrawableRes to
            // get both a name and an icon.
            2027 -> context.getString(R.string.sport_type_indoor_run)
            else -> context.getString(R.string.sport_type_free_workout)
        }

    /** Maps a device sport type id to its icon drawable. */
    fun getSportDrawableRes(sportType: Int): Int =
        when (sportType) {
            // Returns a resource id constant rather than a Drawable, so no Context is needed and
            // the caller resolves the drawable. Branches mix ids from all three blocks: 1, 48,
            // 1001 and 2001 all give the outdoor run icon, while 2001 gets the running name rather
            // than outdoor run.
            1, 48, 1001, 2001 -> R.drawable.t30_outdoor_run
            2, 52, 1002 -> R.drawable.t34_outdoor_walk
            3, 50, 1006, 2002 -> R.drawable.t32_outdoor_cycling
            4, 5, 2025 -> R.drawable.t04_hiking
            // Id 2008 shows mountaineering as its name but gets the trekking icon it shares with 6
            // and 1004.
            6, 1004, 2008 -> R.drawable.t06_trekking
            7, 1012, 2004 -> R.drawable.t07_badminton
            8 -> R.drawable.t08_strength_training
            9 -> R.drawable.t09_table_tennis
            // Ids 10 and 11 have different names, spinning and indoor cycling, but one shared
            // icon, together with 1007 and 2017.
            10, 11, 1007, 2017 -> R.drawable.t0a_spinning
            12, 2021 -> R.drawable.t0c_ski
            14, 2009 -> R.drawable.t0e_tennis
            15 -> R.drawable.t0f_folk_dance
            16, 2014 -> R.drawable.t10_dance
            17 -> R.drawable.t11_pilates
            18, 1035, 2012 -> R.drawable.t12_yoga
            // Cross training (20) and cross fit (22) share one drawable although their names
            // differ.
            20, 22 -> R.drawable.t16_cross_fit
            21, 1009, 2005 -> R.drawable.t15_basketball
            26 -> R.drawable.t1a_latin_dance
            27 -> R.drawable.t1b_breaking
            29 -> R.drawable.t1d_ballet
            31, 1040, 2015 -> R.drawable.t1f_baseball
            32, 2022 -> R.drawable.t20_bowling
            33 -> R.drawable.t21_racquetball
            34 -> R.drawable.t22_curling
            35 -> R.drawable.t23_hunting
            36 -> R.drawable.t24_snowboarding_single
            37 -> R.drawable.t25_fishing
            38 -> R.drawable.t26_disc_sports
            39, 2010 -> R.drawable.t27_rugby
            40, 2011 -> R.drawable.t28_golf
            42 -> R.drawable.t2a_core_training
            // Branches do not follow id order: 90 is grouped with 43 here, and 120 with 74 further
            // down. Search the whole table for an id before adding it, because Kotlin takes the
            // first matching branch and a later duplicate would never be reached.
            43, 90 -> R.drawable.t5a_roller_skating
            44 -> R.drawable.t2c_fitness_gameing
            45 -> R.drawable.t2d_aerobics_gymc
            46 -> R.drawable.t2e_group_training
            47 -> R.drawable.t2f_cardio_boxing
            49, 1003, 2027 -> R.drawable.t31_indoor_run
            51, 2020 -> R.drawable.t33_trail_running
            53, 2026 -> R.drawable.t35_indoor_walk
            54, 2007 -> R.drawable.t36_swimming
            55 -> R.drawable.t37_outdoor_swimming
            56, 2016 -> R.drawable.t38_elliptical
            57, 1121, 2019 -> R.drawable.t39_rowing
            58, 1008 -> R.drawable.t3a_free_workout
            59 -> R.drawable.t3b_fencing
            60 -> R.drawable.t3c_softball
            61 -> R.drawable.t3d_stairs
            62 -> R.drawable.t3e_american_football
            63 -> R.drawable.t3f_volleyball
            64 -> R.drawable.t40_rolling
            65 -> R.drawable.t41_pickle_ball
            66 -> R.drawable.t42_hockey
            67 -> R.drawable.t43_boxing
            68 -> R.drawable.t44_taekwondo
            69 -> R.drawable.t45_karate
            70 -> R.drawable.t46_flexibility
            71 -> R.drawable.t47_handball
            72 -> R.drawable.t48_hand_cycling
            73 -> R.drawable.t49_kendo
            74, 120 -> R.drawable.t78_hiit
            75 -> R.drawable.t4b_cricket
            76, 1010, 2006 -> R.drawable.t4c_football
            77 -> R.drawable.t4d_soothing_med_exercises
            78 -> R.drawable.t4e_wrestling
            79 -> R.drawable.t4f_step_training
            80 -> R.drawable.t50_tai_chi
            81 -> R.drawable.t51_gymnastics
            82 -> R.drawable.t52_track_field
            83, 2003 -> R.drawable.t53_jump_rope
            84 -> R.drawable.t54_martial_arts
            85 -> R.drawable.t55_play
            86 -> R.drawable.t56_snow_sports
            87 -> R.drawable.t57_lacrosse
            88 -> R.drawable.t58_single_bar
            89 -> R.drawable.t59_parallel_bars
            91 -> R.drawable.t5b_hula_hoop
            92 -> R.drawable.t5c_darts
            93 -> R.drawable.t5d_archery
            94 -> R.drawable.t5e_horse_riding
            95 -> R.drawable.t5f_shuttlecock
            96 -> R.drawable.t60_ice_hockey
            97, 2024 -> R.drawable.t61_sit_ups
            98 -> R.drawable.t62_waist_training
            99 -> R.drawable.t63_push_up
            // Id 100 is the only id mapped to the treadmill drawable. Id 1003, whose name is
            // treadmill, uses the indoor run drawable above.
            100 -> R.drawable.t64_treadmill
            101 -> R.drawable.t65_battle_rope
            102 -> R.drawable.t66_smith_machine
            103 -> R.drawable.t67_pull_up
            104 -> R.drawable.t68_zumba
            105 -> R.drawable.t69_plate_support
            106 -> R.drawable.t6a_kabaddi
            107 -> R.drawable.t6b_shot_put
            108 -> R.drawable.t6c_solid_ball
            109 -> R.drawable.t6d_javelin
            110 -> R.drawable.t6e_long_jump
            111 -> R.drawable.t6f_high_jump
            112 -> R.drawable.t70_rock_climbing
            114 -> R.drawable.t72_square_dance
            115, 2023 -> R.drawable.t73_dumbbell
            116 -> R.drawable.t74_karting
            117 -> R.drawable.t75_dodge_ball
            118 -> R.drawable.t76_yoyo_ball
            119 -> R.drawable.t77_locking
            121 -> R.drawable.t79_burpees
            122 -> R.drawable.t7a_belly_dance
            123 -> R.drawable.t7b_skateboarding
            124 -> R.drawable.t7c_parkour
            125 -> R.drawable.t7d_jazz_dance
            126 -> R.drawable.t7e_modern_dance
            127 -> R.drawable.t7f_aerobics
            // Id 1011 gets its own pingpong drawable, separate from the table tennis drawable of
            // id 9, although both ids show the same pingpong name.
            1011 -> R.drawable.t09_pingpong
            // Id 2000 gets a walking drawable outside the t-prefixed set rather than the outdoor
            // walk icon of 2, 52 and 1002.
            2000 -> R.drawable.sport_type_outdoor_walking
            // Id 2013, named workout, gets an indoor fitness drawable. Any id not listed, such as
            // 13 or 1005, gets the free workout icon from the else branch, which matches the
            // fallback name.
            2013 -> R.drawable.sport_type_indoor_fitness
            else -> R.drawable.t3a_free_workout
        }

    /** Shifts a sport id into the range that starts at 2000. */
    object SportIdOffset2000 {
        /**
         * Plain Int addition with no range check: 25 becomes 2025, which getSportTypeName maps to
         * the on foot name. Values near Int.MAX_VALUE wrap around to negative numbers, which both
         * lookups send to their fallback.
         */
        fun offsetBy2000(sportId: Int): Int = sportId + 2000
    }

    /** Shifts a sport id into the range that starts at 1000. */
    object SportIdOffset1000 {
        /**
         * Same arithmetic with 1000: 6 becomes 1006, the outdoor cycling branch, while 5 becomes
         * 1005, which has no branch in either table and so gets the free workout name and icon.
         */
        fun offsetBy1000(sportId: Int): Int = sportId + 1000
    }
}
