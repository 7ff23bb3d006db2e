/*
 * Models one selectable exercise mode as an integer code plus a mutable group flag, and maps that
 * code to a drawable icon and a string name. Equality and hashing use the code alone, so beans
 * built from the same code collapse to one entry in sets and map keys whatever their group flag.
 * The codes are the constants in Type; the companion holds two lazily built lookup tables from
 * code to resource id, plus the list of codes the icon table covers. The instance accessors read
 * those tables and fall back to the launcher icon and the app name for any code without an entry.
 */
package com.valrevo.device.motionmode.bean

import com.renrolin.talbeto.R

/**
 * Only type defines identity; groupType is a free var that starts as GroupType.SHOW_CARD and is
 * never checked against the GroupType constants, so any Int can be stored. Because groupType takes
 * no part in equals or hashCode, changing it on a bean already held in a HashSet or used as a
 * HashMap key does not lose that bean. Adding a second bean with the same type but a different
 * groupType to a set is rejected, and distinct() keeps the first one seen.
 */
class MotionModeBean(val type: Int, var groupType: Int = GroupType.SHOW_CARD) {
    /**
     * Two beans are equal exactly when their type codes match; groupType is ignored, so
     * MotionModeBean(0x30, SHOW_CARD) equals MotionModeBean(0x30, HIDE_CARD).
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal to itself without reading any fields.
        if (this === other) return true
        // A null other gives a null class, which never matches, so equals(null) returns false.
        // Comparing exact runtime classes also rejects any object that is not a MotionModeBean
        // before the cast below.
        if (other?.javaClass != javaClass) return false
        // Smart cast for the following line; the class check above guarantees it cannot throw.
        other as MotionModeBean
        // Only the type codes are compared, which keeps equals consistent with hashCode.
        return type == other.type
    }

    /**
     * Returns the code itself, so equal beans always hash alike. For example, a bean of type 0x30
     * hashes to 48 whatever its groupType.
     */
    override fun hashCode(): Int {
        return type
    }

    /**
     * Values meant for the groupType field. The class stores them as given, and only the default
     * value is applied here.
     */
    object GroupType {
        /**
         * Default for a newly built bean when no groupType is passed.
         */
        const val SHOW_CARD = 0
        /**
         * Nothing in this class reads or sets this value; it is only a constant available to
         * callers.
         */
        const val HIDE_CARD = 1
    }

    /**
     * Integer codes for each mode, running without gaps from 0x01 to 0x7F, so every code fits in
     * one byte with the top bit clear. Not every code has an entry in the companion tables: for
     * example T01, T0C, T12, T42 and T7D are absent, and beans with those codes resolve to the
     * fallback icon and name.
     */
    object Type {
        /**
         * Codes 0x01 to 0x03 have no entries in either lookup table, so their beans show the
         * launcher icon and the app name.
         */
        const val T01_OUTDOOR_RUN_NO = 0x01
        const val T02_OUTDOOR_WALK_NO = 0x02
        const val T03_OUTDOOR_CYCLING_NO = 0x03
        const val T04_HIKING = 0x04
        /**
         * Unlike 0x01 to 0x03, this code does have icon and name entries below.
         */
        const val T05_HIKING_NO = 0X05
        const val T06_MOUNTAINEERING = 0X06
        const val T07_BADMINTON = 0X07
        const val T08_STRENGTH_TRAINING = 0X08
        const val T09_TABLE_TENNIS  = 0X09
        const val T0A_SPINNING   = 0X0A
        const val T0B_INDOORCYCLE  = 0X0B
        const val T0C_SKIING  = 0X0C
        const val T0D_AIR_WALKER = 0X0D
        const val T0E_TENNIS  = 0X0E
        const val T0F_FOLK_DANCE  = 0X0F
        const val T10_DANCE   = 0X10
        const val T11_PILATES  = 0X11
        const val T12_YOGA      = 0X12
        const val T13_RELAX = 0X13
        const val T14_CROSS_TRAINING = 0X14
        const val T15_BASKETBALL = 0X15
        const val T16_CROSS_FIT = 0X16
        const val T17_FUNC_TRAINING = 0X17
        const val T18_PHYSICAL_TRAINING = 0X18
        const val T19_MIXED_AEROBIC = 0X19
        const val T1A_LATIN_DANCE = 0X1A
        const val T1B_BREAKING = 0X1B
        const val T1C_KICKBOXING = 0X1C
        const val T1D_BALLET = 0X1D
        const val T1E_AUS_FOOTBALL = 0X1E
        const val T1F_BASEBALL = 0X1F
        const val T20_BOWLING = 0X20
        const val T21_RACQUETBALL = 0X21
        const val T22_CURLING = 0X22
        const val T23_HUNTING = 0X23
        const val T24_SNOWBOARDING_SINGLE = 0X24
        const val T25_FISHING = 0X25
        const val T26_DISC_SPORTS = 0X26
        const val T27_RUGBY = 0X27
        const val T28_GOLF = 0X28
        const val T29_ALPINE_SKIING = 0X29
        const val T2A_CORE_TRAINING = 0X2A
        const val T2B_SKATING = 0X2B
        const val T2C_FITNESS_GAMEING = 0X2C
        const val T2D_AEROBICS_GYMC = 0X2D
        const val T2E_GROUP_TRAINING = 0X2E
        const val T2F_CARDIO_BOXING = 0X2F
        const val T30_OUTDOOR_RUN = 0X30
        const val T31_INDOOR_RUN = 0X31
        const val T32_OUTDOOR_CYCLING = 0X32
        const val T33_TRAIL_RUNNING = 0X33
        const val T34_OUTDOOR_WALK = 0X34
        const val T35_INDOOR_WALK = 0X35
        const val T36_SWIMMING = 0X36
        const val T37_OUTDOOR_SWIMMING = 0X37
        const val T38_ELLIPTICAL = 0X38
        const val T39_ROWING = 0X39
        const val T3A_FREE_WORKOUT = 0X3A
        const val T3B_FENCING = 0X3B
        const val T3C_SOFTBALL = 0X3C
        const val T3D_STAIRS = 0X3D
        const val T3E_AMERICAN_FOOTBALL = 0X3E
        const val T3F_VOLLEYBALL = 0X3F
        const val T40_ROLLING = 0X40
        const val T41_PICKLE_BALL = 0X41
        const val T42_HOCKEY = 0X42
        const val T43_BOXING = 0X43
        const val T44_TAEKWONDO = 0X44
        const val T45_KARATE = 0X45
        const val T46_FLEXIBILITY = 0X46
        const val T47_HANDBALL = 0X47
        const val T48_HAND_CYCLING = 0X48
        const val T49_KENDO = 0X49
        const val T4A_INTERVAL_TRAINING = 0X4A
        const val T4B_CRICKET = 0X4B
        const val T4C_FOOTBALL = 0X4C
        const val T4D_SOOTHING_MED_EXERCISES = 0X4D
        const val T4E_WRESTLING = 0X4E
        const val T4F_STEP_TRAINING = 0X4F
        const val T50_TAI_CHI = 0X50
        const val T51_GYMNASTICS = 0X51
        const val T52_TRACK_FIELD = 0X52
        const val T53_JUMP_ROPE = 0X53
        const val T54_MARTIAL_ARTS = 0X54
        const val T55_PLAY = 0X55
        const val T56_SNOW_SPORTS = 0X56
        const val T57_LACROSSE = 0X57
        const val T58_SINGLE_BAR = 0X58
        const val T59_PARALLEL_BARS = 0X59
        const val T5A_ROLLER_SKATING = 0X5A
        const val T5B_HULA_HOOP = 0X5B
        const val T5C_DARTS = 0X5C
        const val T5D_ARCHERY = 0X5D
        const val T5E_HORSE_RIDING = 0X5E
        const val T5F_SHUTTLECOCK = 0X5F
        const val T60_ICE_HOCKEY = 0X60
        const val T61_SIT_UPS = 0X61
        const val T62_WAIST_TRAINING = 0X62
        const val T63_PUSH_UP = 0X63
        const val T64_TREADMILL = 0X64
        const val T65_BATTLE_ROPE = 0X65
        const val T66_SMITH_MACHINE = 0X66
        const val T67_PULL_UP = 0X67
        const val T68_ZUMBA = 0X68
        const val T69_PLATE_SUPPORT = 0X69
        const val T6A_KABADDI = 0X6A
        const val T6B_SHOT_PUT = 0X6B
        const val T6C_SOLID_BALL = 0X6C
        const val T6D_JAVELIN = 0X6D
        const val T6E_LONG_JUMP = 0X6E
        const val T6F_HIGH_JUMP = 0X6F
        const val T70_ROCK_CLIMBING = 0X70
        const val T71_TRAMPOLINE = 0X71
        const val T72_SQUARE_DANCE = 0X72
        const val T73_DUMBBELL = 0X73
        const val T74_KARTING = 0X74
        const val T75_DODGE_BALL = 0X75
        const val T76_YOYO_BALL = 0X76
        const val T77_LOCKING = 0X77
        const val T78_HIIT = 0X78
        const val T79_BURPEES = 0X79
        const val T7A_BELLY_DANCE = 0X7A
        const val T7B_SKATEBOARDING = 0X7B
        const val T7C_PARKOUR = 0X7C
        const val T7D_JAZZ_DANCE = 0X7D
        const val T7E_MODERN_DANCE = 0X7E
        const val T7F_AEROBICS = 0X7F
    }


    /**
     * Holds shared, read-only lookup data built at most once per process. Both maps must list the
     * same codes, because the accessors read them independently and totalTypes is derived from the
     * icon map alone.
     */
    companion object {
        /**
         * Code to drawable id. The lazy delegate builds the map on first access, using the default
         * synchronized mode, so concurrent first reads still get one instance. Every later call to
         * getIcoResId or totalResId reuses that map.
         */
        val iconTotalResIds: Map<Int, Int> by lazy {
            // mapOf keeps insertion order, and that order becomes the order of totalTypes, running
            // from 0x04 up to 0x7F. If a key is written twice, the later pair silently replaces
            // the earlier one. A code added only to this map appears in totalTypes and shows its
            // icon, but totalNameResId returns the app name for it.
            mapOf(
                Type.T04_HIKING to R.drawable.ic_motion_mode_icon_hiking,
                Type.T05_HIKING_NO to R.drawable.ic_motion_mode_icon_hiking_no,
                Type.T07_BADMINTON to R.drawable.ic_motion_mode_icon_badminton,
                Type.T08_STRENGTH_TRAINING to R.drawable.ic_motion_mode_icon_strength_training,
                Type.T09_TABLE_TENNIS to R.drawable.ic_motion_mode_icon_table_tennis,
                Type.T0A_SPINNING to R.drawable.ic_motion_mode_icon_spinning,
                Type.T0B_INDOORCYCLE to R.drawable.ic_motion_mode_icon_indoorcycle,
                Type.T0E_TENNIS to R.drawable.ic_motion_mode_icon_tennis,
                Type.T10_DANCE to R.drawable.ic_motion_mode_icon_dance,
                Type.T15_BASKETBALL to R.drawable.ic_motion_mode_icon_basketball,
                Type.T19_MIXED_AEROBIC to R.drawable.ic_motion_mode_icon_mixed_aerobic,
                Type.T1A_LATIN_DANCE to R.drawable.ic_motion_mode_icon_latin_dance,
                Type.T1B_BREAKING to R.drawable.ic_motion_mode_icon_breaking,
                Type.T1C_KICKBOXING to R.drawable.ic_motion_mode_icon_kickboxing,
                Type.T1D_BALLET to R.drawable.ic_motion_mode_icon_ballet,
                Type.T1F_BASEBALL to R.drawable.ic_motion_mode_icon_baseball,
                Type.T20_BOWLING to R.drawable.ic_motion_mode_icon_bowling,
                Type.T22_CURLING to R.drawable.ic_motion_mode_icon_curling,
                Type.T23_HUNTING to R.drawable.ic_motion_mode_icon_hunting,
                Type.T25_FISHING to R.drawable.ic_motion_mode_icon_fishing,
                Type.T26_DISC_SPORTS to R.drawable.ic_motion_mode_icon_disc_sports,
                Type.T27_RUGBY to R.drawable.ic_motion_mode_icon_rugby,
                Type.T28_GOLF to R.drawable.ic_motion_mode_icon_golf,
                Type.T2A_CORE_TRAINING to R.drawable.ic_motion_mode_icon_core_training,
                Type.T2B_SKATING to R.drawable.ic_motion_mode_icon_skating,
                Type.T2C_FITNESS_GAMEING to R.drawable.ic_motion_mode_icon_fitness_gameing,
                Type.T2E_GROUP_TRAINING to R.drawable.ic_motion_mode_icon_group_training,
                Type.T2F_CARDIO_BOXING to R.drawable.ic_motion_mode_icon_cardio_boxing,
                Type.T30_OUTDOOR_RUN to R.drawable.ic_motion_mode_icon_outdoor_run,
                Type.T31_INDOOR_RUN to R.drawable.ic_motion_mode_icon_indoor_run,
                Type.T32_OUTDOOR_CYCLING to R.drawable.ic_motion_mode_icon_outdoor_cycling,
                Type.T33_TRAIL_RUNNING to R.drawable.ic_motion_mode_icon_trail_running,
                Type.T34_OUTDOOR_WALK to R.drawable.ic_motion_mode_icon_outdoor_walk,
                Type.T35_INDOOR_WALK to R.drawable.ic_motion_mode_icon_indoor_walk,
                Type.T36_SWIMMING to R.drawable.ic_motion_mode_icon_swimming,
                Type.T37_OUTDOOR_SWIMMING to R.drawable.ic_motion_mode_icon_outdoor_swimming,
                Type.T38_ELLIPTICAL to R.drawable.ic_motion_mode_icon_elliptical,
                Type.T39_ROWING to R.drawable.ic_motion_mode_icon_rowing,
                Type.T3A_FREE_WORKOUT to R.drawable.ic_motion_mode_icon_free_workout,
                Type.T3B_FENCING to R.drawable.ic_motion_mode_icon_fencing,
                Type.T3C_SOFTBALL to R.drawable.ic_motion_mode_icon_softball,
                Type.T3D_STAIRS to R.drawable.ic_motion_mode_icon_stairs,
                Type.T3E_AMERICAN_FOOTBALL to R.drawable.ic_motion_mode_icon_american_football,
                Type.T3F_VOLLEYBALL to R.drawable.ic_motion_mode_icon_volleyball,
                Type.T40_ROLLING to R.drawable.ic_motion_mode_icon_rolling,
                Type.T41_PICKLE_BALL to R.drawable.ic_motion_mode_icon_pickle_ball,
                Type.T48_HAND_CYCLING to R.drawable.ic_motion_mode_icon_hand_cycling,
                Type.T4A_INTERVAL_TRAINING to R.drawable.ic_motion_mode_icon_interval_training,
                Type.T4B_CRICKET to R.drawable.ic_motion_mode_icon_cricket,
                Type.T4C_FOOTBALL to R.drawable.ic_motion_mode_icon_football,
                Type.T4D_SOOTHING_MED_EXERCISES to R.drawable.ic_motion_mode_icon_soothing_med_exercises,
                Type.T4F_STEP_TRAINING to R.drawable.ic_motion_mode_icon_step_training,
                Type.T50_TAI_CHI to R.drawable.ic_motion_mode_icon_tai_chi,
                Type.T51_GYMNASTICS to R.drawable.ic_motion_mode_icon_gymnastics,
                Type.T52_TRACK_FIELD to R.drawable.ic_motion_mode_icon_track_field,
                Type.T53_JUMP_ROPE to R.drawable.ic_motion_mode_icon_jump_rope,
                Type.T54_MARTIAL_ARTS to R.drawable.ic_motion_mode_icon_martial_arts,
                Type.T55_PLAY to R.drawable.ic_motion_mode_icon_play,
                Type.T56_SNOW_SPORTS to R.drawable.ic_motion_mode_icon_snow_sports,
                Type.T58_SINGLE_BAR to R.drawable.ic_motion_mode_icon_single_bar,
                Type.T59_PARALLEL_BARS to R.drawable.ic_motion_mode_icon_parallel_bars,
                Type.T5A_ROLLER_SKATING to R.drawable.ic_motion_mode_icon_roller_skating,
                Type.T5B_HULA_HOOP to R.drawable.ic_motion_mode_icon_hula_hoop,
                Type.T5C_DARTS to R.drawable.ic_motion_mode_icon_darts,
                Type.T5D_ARCHERY to R.drawable.ic_motion_mode_icon_archery,
                Type.T5E_HORSE_RIDING to R.drawable.ic_motion_mode_icon_horse_riding,
                Type.T62_WAIST_TRAINING to R.drawable.ic_motion_mode_icon_waist_training,
                Type.T63_PUSH_UP to R.drawable.ic_motion_mode_icon_push_up,
                Type.T64_TREADMILL to R.drawable.ic_motion_mode_icon_treadmill,
                Type.T65_BATTLE_ROPE to R.drawable.ic_motion_mode_icon_battle_rope,
                Type.T66_SMITH_MACHINE to R.drawable.ic_motion_mode_icon_smith_machine,
                Type.T67_PULL_UP to R.drawable.ic_motion_mode_icon_pull_up,
                Type.T68_ZUMBA to R.drawable.ic_motion_mode_icon_zumba,
                Type.T69_PLATE_SUPPORT to R.drawable.ic_motion_mode_icon_plate_support,
                Type.T6C_SOLID_BALL  to R.drawable.ic_motion_mode_icon_solid_ball,
                Type.T6D_JAVELIN to R.drawable.ic_motion_mode_icon_javelin,
                Type.T6E_LONG_JUMP to R.drawable.ic_motion_mode_icon_long_jump,
                Type.T6F_HIGH_JUMP to R.drawable.ic_motion_mode_icon_high_jump,
                Type.T70_ROCK_CLIMBING to R.drawable.ic_motion_mode_icon_rock_climbing,
                Type.T71_TRAMPOLINE to R.drawable.ic_motion_mode_icon_trampoline,
                Type.T72_SQUARE_DANCE to R.drawable.ic_motion_mode_icon_square_dance,
                Type.T75_DODGE_BALL to R.drawable.ic_motion_mode_icon_dodge_ball,
                Type.T77_LOCKING to R.drawable.ic_motion_mode_icon_locking,
                Type.T78_HIIT to R.drawable.ic_motion_mode_icon_hiit,
                Type.T79_BURPEES to R.drawable.ic_motion_mode_icon_burpees,
                Type.T7C_PARKOUR to R.drawable.ic_motion_mode_icon_parkour,
                Type.T7E_MODERN_DANCE  to R.drawable.ic_motion_mode_icon_modern_dance,
                Type.T7F_AEROBICS to R.drawable.ic_motion_mode_icon_aerobics,
            )
        }
        /**
         * Code to string id, with the same keys in the same order as iconTotalResIds. It is built
         * lazily on its own first access, independently of the icon map.
         */
        val nameTotalResIds: Map<Int, Int> by lazy {
            // A code added only here never appears in totalTypes, because that list reads only the
            // icon map's keys. It also gets the launcher icon, although its name resolves.
            mapOf(
                Type.T04_HIKING to R.string.motion_mode_hiking,
                Type.T05_HIKING_NO to R.string.motion_mode_hiking_no,
                Type.T07_BADMINTON to R.string.motion_mode_badminton,
                Type.T08_STRENGTH_TRAINING to R.string.motion_mode_strength_training,
                Type.T09_TABLE_TENNIS to R.string.motion_mode_table_tennis,
                Type.T0A_SPINNING to R.string.motion_mode_spinning,
                Type.T0B_INDOORCYCLE to R.string.motion_mode_indoorcycle,
                Type.T0E_TENNIS to R.string.motion_mode_tennis,
                Type.T10_DANCE to R.string.motion_mode_dance,
                Type.T15_BASKETBALL to R.string.motion_mode_basketball,
                Type.T19_MIXED_AEROBIC to R.string.motion_mode_mixed_aerobic,
                Type.T1A_LATIN_DANCE to R.string.motion_mode_latin_dance,
                Type.T1B_BREAKING to R.string.motion_mode_breaking,
                Type.T1C_KICKBOXING to R.string.motion_mode_kickboxing,
                Type.T1D_BALLET to R.string.motion_mode_ballet,
                Type.T1F_BASEBALL to R.string.motion_mode_baseball,
                Type.T20_BOWLING to R.string.motion_mode_bowling,
                Type.T22_CURLING to R.string.motion_mode_curling,
                Type.T23_HUNTING to R.string.motion_mode_hunting,
                Type.T25_FISHING to R.string.motion_mode_fishing,
                Type.T26_DISC_SPORTS to R.string.motion_mode_disc_sports,
                Type.T27_RUGBY to R.string.motion_mode_rugby,
                Type.T28_GOLF to R.string.motion_mode_golf,
                Type.T2A_CORE_TRAINING to R.string.motion_mode_core_training,
                Type.T2B_SKATING to R.string.motion_mode_skating,
                Type.T2C_FITNESS_GAMEING to R.string.motion_mode_fitness_gameing,
                Type.T2E_GROUP_TRAINING to R.string.motion_mode_group_training,
                Type.T2F_CARDIO_BOXING to R.string.motion_mode_cardio_boxing,
                Type.T30_OUTDOOR_RUN to R.string.motion_mode_outdoor_run,
                Type.T31_INDOOR_RUN to R.string.motion_mode_indoor_run,
                Type.T32_OUTDOOR_CYCLING to R.string.motion_mode_outdoor_cycling,
                Type.T33_TRAIL_RUNNING to R.string.motion_mode_trail_running,
                Type.T34_OUTDOOR_WALK to R.string.motion_mode_outdoor_walk,
                Type.T35_INDOOR_WALK to R.string.motion_mode_indoor_walk,
                Type.T36_SWIMMING to R.string.motion_mode_swimming,
                Type.T37_OUTDOOR_SWIMMING to R.string.motion_mode_outdoor_swimming,
                Type.T38_ELLIPTICAL to R.string.motion_mode_elliptical,
                Type.T39_ROWING to R.string.motion_mode_rowing,
                Type.T3A_FREE_WORKOUT to R.string.motion_mode_free_workout,
                Type.T3B_FENCING to R.string.motion_mode_fencing,
                Type.T3C_SOFTBALL to R.string.motion_mode_softball,
                Type.T3D_STAIRS to R.string.motion_mode_stairs,
                Type.T3E_AMERICAN_FOOTBALL to R.string.motion_mode_american_football,
                Type.T3F_VOLLEYBALL to R.string.motion_mode_volleyball,
                Type.T40_ROLLING to R.string.motion_mode_rolling,
                Type.T41_PICKLE_BALL to R.string.motion_mode_pickle_ball,
                Type.T48_HAND_CYCLING to R.string.motion_mode_hand_cycling,
                Type.T4A_INTERVAL_TRAINING to R.string.motion_mode_interval_training,
                Type.T4B_CRICKET to R.string.motion_mode_cricket,
                Type.T4C_FOOTBALL to R.string.motion_mode_football,
                Type.T4D_SOOTHING_MED_EXERCISES to R.string.motion_mode_soothing_med_exercises,
                Type.T4F_STEP_TRAINING to R.string.motion_mode_step_training,
                Type.T50_TAI_CHI to R.string.motion_mode_tai_chi,
                Type.T51_GYMNASTICS to R.string.motion_mode_gymnastics,
                Type.T52_TRACK_FIELD to R.string.motion_mode_track_field,
                Type.T53_JUMP_ROPE to R.string.motion_mode_jump_rope,
                Type.T54_MARTIAL_ARTS to R.string.motion_mode_martial_arts,
                Type.T55_PLAY to R.string.motion_mode_play,
                Type.T56_SNOW_SPORTS to R.string.motion_mode_snow_sports,
                Type.T58_SINGLE_BAR to R.string.motion_mode_single_bar,
                Type.T59_PARALLEL_BARS to R.string.motion_mode_parallel_bars,
                Type.T5A_ROLLER_SKATING to R.string.motion_mode_roller_skating,
                Type.T5B_HULA_HOOP to R.string.motion_mode_hula_hoop,
                Type.T5C_DARTS to R.string.motion_mode_darts,
                Type.T5D_ARCHERY to R.string.motion_mode_archery,
                Type.T5E_HORSE_RIDING to R.string.motion_mode_horse_riding,
                Type.T62_WAIST_TRAINING to R.string.motion_mode_waist_training,
                Type.T63_PUSH_UP to R.string.motion_mode_push_up,
                Type.T64_TREADMILL to R.string.motion_mode_treadmill,
                Type.T65_BATTLE_ROPE to R.string.motion_mode_battle_rope,
                Type.T66_SMITH_MACHINE to R.string.motion_mode_smith_machine,
                Type.T67_PULL_UP to R.string.motion_mode_pull_up,
                Type.T68_ZUMBA to R.string.motion_mode_zumba,
                Type.T69_PLATE_SUPPORT to R.string.motion_mode_plate_support,
                Type.T6C_SOLID_BALL  to R.string.motion_mode_solid_ball,
                Type.T6D_JAVELIN to R.string.motion_mode_javelin,
                Type.T6E_LONG_JUMP to R.string.motion_mode_long_jump,
                Type.T6F_HIGH_JUMP to R.string.motion_mode_high_jump,
                Type.T70_ROCK_CLIMBING to R.string.motion_mode_rock_climbing,
                Type.T71_TRAMPOLINE to R.string.motion_mode_trampoline,
                Type.T72_SQUARE_DANCE to R.string.motion_mode_square_dance,
                Type.T75_DODGE_BALL to R.string.motion_mode_dodge_ball,
                Type.T77_LOCKING to R.string.motion_mode_locking,
                Type.T78_HIIT to R.string.motion_mode_hiit,
                Type.T79_BURPEES to R.string.motion_mode_burpees,
                Type.T7C_PARKOUR to R.string.motion_mode_parkour,
                Type.T7E_MODERN_DANCE  to R.string.motion_mode_modern_dance,
                Type.T7F_AEROBICS to R.string.motion_mode_aerobics,
            )
        }

        /**
         * A snapshot list of the icon map's keys in declaration order, built once on first access.
         * Reading it forces iconTotalResIds to be built, but not nameTotalResIds. With the tables
         * as written, the first element is T04_HIKING and the last is T7F_AEROBICS; codes without
         * an icon entry, such as T42_HOCKEY, are not in the list.
         */
        val totalTypes: List<Int> by lazy {
            iconTotalResIds.keys.toList()
        }
    }


    /**
     * Looks up this bean's code in the icon table and returns the launcher mipmap when the code is
     * missing. For example, type 0x30 gives ic_motion_mode_icon_outdoor_run and type 0x01 gives
     * ic_launcher. The result is always the same as totalResId.
     */
    fun getIcoResId(): Int {
        return iconTotalResIds[type] ?: R.mipmap.ic_launcher
    }

    /**
     * Name string id for this bean's code, looked up again on every read, with R.string.app_name
     * for codes missing from the name table. For example, type 0x12 has no entry and returns
     * app_name, while type 0x4C returns motion_mode_football.
     */
    val totalNameResId: Int
        get() = nameTotalResIds[type] ?: R.string.app_name
    /**
     * Same lookup and same fallback as getIcoResId, exposed as a property; both read
     * iconTotalResIds on every call, so they stay in agreement.
     */
    val totalResId: Int
        get() = iconTotalResIds[type] ?: R.mipmap.ic_launcher
}
