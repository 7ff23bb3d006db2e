/*
 * Keeps the in-memory list of offline-map provinces and their cities, answers lookups and state
 * filters over it, and applies download status updates. Every access to the list locks on the list
 * object itself, and several readers copy it to an array first. OooO0o0 fills or refreshes the
 * list from a remote listing. OooO0OO copies a task's state onto the matching city and rolls
 * completion or removal up to its province, handing tasks to the o000Oo0_2 helper built in the
 * constructor. OooOOo0 clears the list and drops the helper and context, after which those
 * hand-offs do nothing.
 */
package com.amap.api.col._3l;

import android.content.Context;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class o0000 {
    /**
     * Shared province list; it is also the lock object for every reader and writer in this class.
     */
    public ArrayList<OfflineMapProvince> OooO00o = new ArrayList<>();
    public o000Oo0_2 OooO0O0;
    public Context OooO0OO;

    /**
     * Flattens every province's city list into one new list, keeping province order.
     */
    public final ArrayList<OfflineMapCity> OooO() {
        OfflineMapCity city;
        ArrayList<OfflineMapCity> cities = new ArrayList<>();
        synchronized (OooO00o) {
            for (OfflineMapProvince province : OooO00o.toArray(new OfflineMapProvince[OooO00o.size()])) {
                Iterator iterator = province.getCityList().iterator();

                while (iterator.hasNext()) {
                    city = (OfflineMapCity) iterator.next();
                    cities.add(city);
                }
            }

            return cities;
        }
    }

    public final ArrayList<OfflineMapProvince> OooO0O0() {
        ArrayList<OfflineMapProvince> result = new ArrayList<>();
        synchronized (OooO00o) {
            for (OfflineMapProvince province : OooO00o.toArray(new OfflineMapProvince[OooO00o.size()])) {
                result.add(province);
            }
            return result;
        }
    }

    /**
     * Returns the non-null provinces whose state is 4 or 7, in list order.
     */
    public final ArrayList<OfflineMapProvince> OooOOO() {
        synchronized (OooO00o) {
            ArrayList<OfflineMapProvince> completedProvinces = new ArrayList<>();
            for (OfflineMapProvince province : OooO00o) {
                if (province != null) {
                    if (province.getState() == 4 || province.getState() == 7) {
                        completedProvinces.add(province);
                    }
                }
            }
            return completedProvinces;
        }
    }

    /**
     * Applies the same 4-or-7 filter to cities; null provinces are skipped, but every city of a
     * non-null province is read.
     */
    public final ArrayList<OfflineMapCity> OooOOO0() {
        synchronized (OooO00o) {
            ArrayList<OfflineMapCity> completedCities = new ArrayList<>();
            for (OfflineMapProvince province : OooO00o) {
                if (province != null) {
                    for (OfflineMapCity city : province.getCityList()) {
                        if (city.getState() == 4 || city.getState() == 7) {
                            completedCities.add(city);
                        }
                    }
                }
            }
            return completedCities;
        }
    }

    /**
     * States counted as active: 0 to 3, 101 to 103 and -1; OooOOOO and OooOOOo filter with it.
     */
    public static boolean OooO0o(int i) {
        switch (i) {
            case 0:
            case 2:
            case 3:
            case 1:
            case 102:
            case 101:
            case 103:
            case -1:
                return true;
            default:
                break;
        }
        return false;
    }

    public final ArrayList<OfflineMapCity> OooOOOO() {
        synchronized (OooO00o) {
            ArrayList<OfflineMapCity> activeCities = new ArrayList<>();
            for (OfflineMapProvince province : OooO00o) {
                if (province != null) {
                    for (OfflineMapCity city : province.getCityList()) {
                        if (OooO0o(city.getState())) {
                            activeCities.add(city);
                        }
                    }
                }
            }
            return activeCities;
        }
    }

    public final ArrayList<OfflineMapProvince> OooOOOo() {
        synchronized (OooO00o) {
            ArrayList<OfflineMapProvince> activeProvinces = new ArrayList<>();
            for (OfflineMapProvince province : OooO00o) {
                if (province != null) {
                    if (OooO0o(province.getState())) {
                        activeProvinces.add(province);
                    }
                }
            }
            return activeProvinces;
        }
    }

    /**
     * True only when every city of the province is in state 4; a province with no cities counts as
     * true, and null counts as false.
     */
    public static boolean OooO0oO(OfflineMapProvince province) {
        if (province == null) {
            return false;
        }
        for (OfflineMapCity city : province.getCityList()) {
            if (city.getState() != 4) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the first city, in province then city order, whose name matches str once both are
     * trimmed, ignoring case; null or empty str gives null.
     */
    public final OfflineMapCity OooO0oo(String str) {
        OfflineMapCity cityInProvince;
        if (str != null) {
            if (!"".equals(str)) {
                OfflineMapCity offlineMapCity = null;
                synchronized (this.OooO00o) {
                    for (int i = 0; i < OooO00o.size(); i++) {
                        ArrayList<OfflineMapCity> cityList = OooO00o.get(i).getCityList();
                        int j = 0;
                        while (true) {
                            if (j >= cityList.size()) {
                                // No match in this province: cityInProvince falls back to
                                // offlineMapCity, which is still null, so the scan moves on to the
                                // next province.
                                cityInProvince = offlineMapCity;
                                break;
                            }
                            cityInProvince = cityList.get(j);
                            if (cityInProvince.getCity().trim().equalsIgnoreCase(str.trim())) {
                                break;
                            }
                            j++;
                        }
                        if (cityInProvince != null) {
                            return cityInProvince;
                        } else {
                            offlineMapCity = cityInProvince;
                        }
                    }
                    return offlineMapCity;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Same scan as OooO0oo, but it matches the city code exactly, with no trimming or case
     * folding.
     */
    public final OfflineMapCity OooO00o(String str) {
        OfflineMapCity cityInProvince;
        if (str != null) {
            if (!"".equals(str)) {
                OfflineMapCity offlineMapCity = null;
                synchronized (this.OooO00o) {
                    for (int i = 0; i < OooO00o.size(); i++) {
                        ArrayList<OfflineMapCity> cityList = OooO00o.get(i).getCityList();
                        int j = 0;
                        while (true) {
                            if (j >= cityList.size()) {
                                cityInProvince = offlineMapCity;
                                break;
                            }
                            cityInProvince = cityList.get(j);
                            if (cityInProvince.getCode().equals(str)) {
                                break;
                            }
                            j++;
                        }
                        if (cityInProvince != null) {
                            return cityInProvince;
                        } else {
                            offlineMapCity = cityInProvince;
                        }
                    }
                    return offlineMapCity;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Looks a province up by trimmed, case-insensitive name; null, empty or unmatched names give
     * null.
     */
    public final OfflineMapProvince OooOO0o(String name) {
        if (name != null) {
            if (!"".equals(name)) {
                synchronized (OooO00o) {
                    for (OfflineMapProvince province : OooO00o) {
                        if (province.getProvinceName().trim().equalsIgnoreCase(name.trim())) {
                            return province;
                        }
                    }
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Resets the object; OooO0Oo and OooOO0O skip their work afterwards because OooO0O0 is null.
     */
    public final void OooOOo0() {
        if (this.OooO00o != null) {
            synchronized (OooO00o) {
                OooO00o.clear();
            }
        }
        this.OooO0O0 = null;
        this.OooO0OO = null;
    }

    public o0000(Context context) {
        this.OooO0OO = context;
        this.OooO0O0 = o000Oo0_2.OooO0O0(context);
    }

    /**
     * Passes a task to the helper's OooO0o0; a null helper or a null task makes this a no-op.
     */
    public final void OooO0Oo(o0000O_2 downloadTask) {
        if (OooO0O0 != null && downloadTask != null) {
            OooO0O0.OooO0o0(downloadTask);
        }
    }

    /**
     * Unlike OooO0Oo, only the helper is checked, so a null task is passed on.
     */
    public final void OooOO0O(o0000O_2 downloadTask) {
        if (this.OooO0O0 != null) {
            OooO0O0.OooOO0(downloadTask);
        }
    }

    /**
     * Applies a status update: it finds the first city whose trimmed pinyin equals the task's,
     * updates that city, rolls the change up to its province and returns. If no city matches,
     * nothing changes.
     */
    public final void OooO0OO(bg info) {
        String pinyin = info.getPinyin();

        synchronized (OooO00o) {
            for (OfflineMapProvince province : OooO00o.toArray(new OfflineMapProvince[OooO00o.size()])) {

                if (province == null)
                    continue;

                for (OfflineMapCity city : province.getCityList()) {
                    if (city.getPinyin().trim().equals(pinyin.trim())) {
                        int cityState;
                        // The city's new state is read before the hand-offs below run.
                        cityState = info.OooooOO.OooO0o0();

                        // When the task's current status object is OoooO, the task goes to OooOO0O
                        // and the OooO0Oo hand-off is skipped.
                        if (info.OooooOO.equals(info.OoooO)) {
                            OooOO0O(info.OooOoo0());
                        } else {
                            // For OoooOo0, the partial download files for the task's adcode are
                            // deleted first.
                            if (info.OooooOO.equals(info.OoooOo0)) {
                                info.getCity();
                                OooOO0(info);
                                info.OooOoo0().OooOO0o();
                            }

                            boolean persist;
                            int completeCode = info.getcompleteCode();
                            // In state 1 with progress strictly between 2 and 98, the OooO0Oo
                            // hand-off is skipped; e.g. progress 50 skips it, while 1 or 99 passes
                            // it on.
                            if (info.OooooOO.OooO0o0() == 1
                                    && completeCode > 2
                                    && completeCode < 98) {
                                persist = false;
                            } else {
                                persist = true;
                            }

                            if (persist) {
                                OooO0Oo(info.OooOoo0());
                            }
                        }

                        city.setState(cityState);
                        city.setCompleteCode(info.getcompleteCode());

                        o0000O_2 task;
                        int state = info.OooooOO.OooO0o0();
                        // State 6 resets the whole province to state 6 with progress 0, passes it
                        // to OooOO0O and calls o000OOo0_2.OooO0oo with its code, logging any
                        // failure.
                        if (state == 6) {
                            province.setState(state);
                            province.setCompleteCode(0);
                            task = new o0000O_2(province, this.OooO0OO);
                            OooOO0O(task);

                            try {
                                o000OOo0_2
                                        .OooO0oo(province.getProvinceCode(), this.OooO0OO);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (state == 4 && OooO0oO(province)) {
                            // When the task shares the province's pinyin, its progress, version,
                            // url and two task values are copied onto the province task; otherwise
                            // the province simply gets progress 100.
                            if (info.getPinyin().equals(province.getPinyin())) {
                                province.setState(state);
                                province.setCompleteCode(info.getcompleteCode());
                                province.setVersion(info.getVersion());
                                province.setUrl(info.getUrl());
                                task = new o0000O_2(province, this.OooO0OO);
                                task.OooOO0O(info.OooOOOo());
                                task.OooO0Oo(info.getCode());
                            } else {
                                province.setState(state);
                                province.setCompleteCode(100);
                                task = new o0000O_2(province, this.OooO0OO);
                            }

                            // The province task gets OooOO0o, then goes to OooO0Oo, then gets
                            // OooO00o, in that order.
                            task.OooOO0o();
                            OooO0Oo(task);
                            task.OooO00o();
                        }

                        return;
                    }
                }
            }

        }
    }

    /**
     * Deletes the files in the o0OO000.o00oO0o directory whose names contain the task's adcode and
     * end in .zip.tmp.dt; if listFiles returns null because the directory is missing or
     * unreadable, nothing happens.
     */
    public final void OooOO0(bg info) {
        File[] files = (new File(o0OO000.o00oO0o(this.OooO0OO))).listFiles();


        if (files != null) {
            File file = null;
            int index = 0;
            int count = files.length;

            while (true) {
                if (index >= count) {
                    return;
                }

                file = files[index];
                if (file.isFile() && file.exists() && file.getName().contains(info.getAdcode()) && file.getName().endsWith(".zip.tmp.dt")) {
                    file.delete();
                }

                ++index;
            }
        }
    }

    /**
     * Merges a remote province listing: an empty local list takes every remote province as given;
     * otherwise each local province and city is refreshed in place from its remote match.
     */
    public final void OooO0o0(List<OfflineMapProvince> remoteProvinces) {
        synchronized (OooO00o) {
            if (OooO00o.size() > 0) {
                for (int i = 0; i < OooO00o.size(); ++i) {
                    OfflineMapProvince localProvince = OooO00o.get(i);
                    OfflineMapProvince matchedProvince = null;
                    Iterator remoteIterator = remoteProvinces.iterator();

                    while (remoteIterator.hasNext()) {
                        OfflineMapProvince remoteProvince = (OfflineMapProvince) remoteIterator.next();
                        // Provinces match by equal pinyin; a local province with pinyin
                        // quanguogaiyaotu or code 000001 or 100000 also matches the remote
                        // province whose pinyin is quanguogaiyaotu, since && binds tighter than
                        // ||.
                        if (localProvince.getPinyin().equals(remoteProvince.getPinyin()) || (localProvince.getPinyin().equals("quanguogaiyaotu") || localProvince.getProvinceCode().equals("000001") || localProvince.getProvinceCode().equals("100000")) && remoteProvince.getPinyin().equals("quanguogaiyaotu")) {
                            matchedProvince = remoteProvince;
                            break;
                        }
                    }

                    if (matchedProvince != null) {
                        // Only URL, version, size and naming are copied, so local state and
                        // progress are kept; local provinces with no remote match stay untouched.
                        localProvince.setUrl(matchedProvince.getUrl());
                        localProvince.setVersion(matchedProvince.getVersion());
                        localProvince.setSize(matchedProvince.getSize());
                        localProvince.setPinyin(matchedProvince.getPinyin());
                        localProvince.setJianpin(matchedProvince.getJianpin());
                        ArrayList localCities = localProvince.getCityList();
                        List remoteCities = matchedProvince.getCityList();

                        // Cities match only by pinyin, and remote cities or provinces with no
                        // local counterpart are not added.
                        for (int j = 0; j < localCities.size(); ++j) {
                            OfflineMapCity localCity = (OfflineMapCity) localCities.get(j);
                            OfflineMapCity matchedCity = null;
                            Iterator cityIterator = remoteCities.iterator();

                            while (cityIterator.hasNext()) {
                                OfflineMapCity remoteCity = (OfflineMapCity) cityIterator.next();
                                if (localCity.getPinyin().equals(remoteCity.getPinyin())) {
                                    matchedCity = remoteCity;
                                    break;
                                }
                            }

                            if (matchedCity != null) {
                                localCity.setUrl(matchedCity.getUrl());
                                localCity.setVersion(matchedCity.getVersion());
                                localCity.setSize(matchedCity.getSize());
                                localCity.setCode(matchedCity.getCode());
                                localCity.setPinyin(matchedCity.getPinyin());
                                localCity.setJianpin(matchedCity.getJianpin());
                            }
                        }
                    }
                }
            } else {
                Iterator iterator = remoteProvinces.iterator();
                while (iterator.hasNext()) {
                    OfflineMapProvince province = (OfflineMapProvince) iterator.next();
                    OooO00o.add(province);
                }
            }

        }
    }
}
