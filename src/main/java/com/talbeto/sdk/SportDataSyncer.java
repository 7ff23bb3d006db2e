/*
 * Pulls workout records from a device through a chain of asynchronous requests, each started from
 * the previous one's callback, so steps never overlap. startSync asks for the record count, then
 * WorkoutSyncer walks indices 1 to that count. Step 1 of setWorkoutParams leads to the summary,
 * step 2 leads to the detail when its count is above zero, and setWorkoutFlag acknowledges the
 * record before the next index. After the last index, setWorkoutEnabled reports whether every
 * record was collected and the listener gets the list. The syncing flag blocks a second startSync
 * until notifyCompleted or notifyError clears it.
 */
package com.talbeto.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeto.sdk.bean.Response;
import com.talbeto.sdk.bean.SportSummary;
import com.talbeto.sdk.bean.TGWorkoutRecord;
import com.talbeto.sdk.bean.WorkoutData;
import com.talbeto.sdk.bean.WorkoutData.Interval;
import com.talbeto.sdk.command.WorkoutCommands;
import com.talbeto.sdk.request.PacketRequest;
import com.talbeto.sdk.request.SimpleRequest;
import com.talbeto.sdk.util.GeoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class SportDataSyncer {
    /**
     * Set atomically in startSync and cleared only by notifyError or notifyCompleted.
     */
    private final AtomicBoolean syncing = new AtomicBoolean(false);
    public final Device device;
    private SyncListener listener;

    public SportDataSyncer(Device device) {
        this.device = device;
    }

    private void notifyProgress(int p) {
        // Reading the field once means a setListener call between the null check and the call
        // cannot cause a NullPointerException.
        SyncListener l = this.listener;
        if (l != null) {
            l.onProgress(p);
        }
    }

    /**
     * 通知同步错误并结束同步
     */
    private void notifyError(int code, String message) {
        TGLogger.e(device, "SportData, code=" + code);
        SyncListener l = listener;
        if (l != null) {
            l.onError(code, message);
        }
        syncing.set(false);
    }

    /**
     * 运动数据同步完成
     */
    private void notifyCompleted(List<TGWorkoutRecord> records) {
        TGLogger.d(device, "Sync sport data is completed");
        SyncListener l = listener;
        if (l != null) {
            l.onCompleted(records);
        }
        syncing.set(false);
    }

    public void setListener(SyncListener listener) {
        this.listener = listener;
    }

    public boolean isSyncing() {
        return syncing.get();
    }

    private void notifyStart() {
        TGLogger.d(device, "Start to sync sport data");
        SyncListener l = this.listener;
        if (l != null) {
            l.onStart();
        }
    }

    /**
     * Completion is reported whether or not the device accepts this final request.
     */
    private void submitCompletion(List<TGWorkoutRecord> records, boolean submit) {
        TGLogger.d(this.device, "Synchronous motion data complete");
        // 完成同步
        new PacketRequest<>(device, WorkoutCommands.setWorkoutEnabled(submit))
                .execute(new TGCallback<Response<Void>>() {
                    @Override
                    public void onSuccess(@Nullable Response<Void> data) {
                        notifyCompleted(records);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        notifyCompleted(records);
                    }
                });
    }

    public void startSync() {
        // getAndSet makes the check and the claim one atomic step, so of two concurrent callers
        // only the first proceeds.
        if (syncing.getAndSet(true)) {
            TGLogger.w(device, "Synchronization is in progress. Please do not call repeatedly");
            return;
        }
        notifyStart();
        // 1、请求同步的运动运动的数量
        new PacketRequest<>(device, WorkoutCommands.queryWorkoutProgress())
                .execute(new TGCallback<Response<Integer>>() {
                    @Override
                    public void onSuccess(Response<Integer> data) {
                        if (data.isSuccess()) {
                            // 2、开始同步运动数据
                            new WorkoutSyncer(data.data).start();
                        } else {
                            // Response code 6 maps to error 20004; any other failure code maps to
                            // 20002.
                            notifyError(data.code == 6? 20004: 20002, "Failed to synchronize sport data");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        notifyError(20002, "Failed to synchronize sport data");
                    }
                });
    }


    /**
     * 运动数据同步监听
     */
    public interface SyncListener {
        /**
         * 启动运动数据同步
         */
        void onStart();

        /**
         * 运动数据同步成功
         *
         */
        void onCompleted(List<TGWorkoutRecord> list);

        /**
         * 同步错误
         *
         * @param errorCode 错误码
         */
        void onError(int errorCode, @NonNull String message);

        /**
         * 同步运动数据的进度
         *
         * @param progress 进度
         */
        void onProgress(int progress);
    }

    public class WorkoutSyncer {
        private final int totalCount;
        private final List<TGWorkoutRecord> records = new ArrayList<>();
        private int index;
        private SportSummary summary = null;

        public WorkoutSyncer(int total) {
            this.totalCount = total;
        }

        /**
         * Nothing is added until a summary has been fetched. With data null the record holds only
         * the summary; otherwise the event, heart rate, pace and rowing lists are set from data,
         * and intervals become GPS points.
         */
        private void append(WorkoutData data) {
            if (summary == null) {
                return;
            }
            TGWorkoutRecord r = new TGWorkoutRecord();
            r.setSummary(summary);
            if (data != null) {
                r.setEvents(data.getEvents());
                r.setHearts(data.getHeartRates());
                r.setPaceData(data.getPaces());
                r.setRowingData(data.getRowings());
                List<Interval> intervals = data.getIntervals();
                if (intervals != null && intervals.size() > 0) {
                    List<TGWorkoutRecord.Gps> gpsList = new ArrayList<>();
                    // The summary's calories, steps and distance seed the running longitude,
                    // latitude and altitude, and each interval adds its length, count and level to
                    // them. Coordinates are in millionths of a degree, so a longitude of 116000000
                    // plus a length of 50 becomes 116.00005.
                    int lon = summary.getCalories();
                    int lat = summary.getSteps();
                    int alt = summary.getDistance();
                    for (WorkoutData.Interval i : intervals) {
                        TGWorkoutRecord.Gps g = new TGWorkoutRecord.Gps();
                        int curLon = i.getLength() + lon;
                        int curLat = i.getCount() + lat;
                        alt += i.getLevel();
                        g.setOffset(i.getOffset());
                        double longitude = curLon;
                        g.setLongitude(longitude / 1e6);
                        double latitude = curLat;
                        g.setLatitude(latitude / 1e6);
                        g.setAltitude(alt);
                        // 上一个点到当前点的距离除以时间间隔
                        g.setSpeed(GeoUtils.distance(lat, lon, latitude, longitude) / 100.0F / i.getOffset());
                        gpsList.add(g);
                        lon = curLon;
                        lat = curLat;
                    }
                    r.setGpsData(gpsList);
                }
            }
            TGLogger.d(r.toString());
            records.add(r);
        }

        /**
         * Called once at start and after each acknowledged record, it both reports progress and
         * advances index, so records are requested for indices 1 to totalCount. With totalCount 3,
         * progress goes 0, 33, 66, 100 and the fourth call submits. With 0, no progress is
         * reported and completion is submitted at once.
         */
        private void checkIfCompleted() {
            if (totalCount > 0) {
                notifyProgress(100 * index / totalCount);
            }

            if (index < totalCount) {
                index++;
                sendStep(1);
            } else {
                // The submit flag is true when records.size() equals totalCount. A record whose
                // detail fetch failed is still appended with its summary, so it counts; one whose
                // step 1 or summary failed is not appended.
                submitCompletion(records, totalCount == records.size());
            }
        }

        public void sendStep(int step) {
            //3、发送步骤告知准备好，索引和步骤
            new PacketRequest<>(device, WorkoutCommands.setWorkoutParams(index, step))
                    .execute(new TGCallback<Response<Integer>>() {
                        @Override
                        public void onSuccess(Response<Integer> data) {
                            if (data.isSuccess()) {
                                //4、请求同步运动摘要
                                if (step == 1) {
                                    // 运动摘要
                                    fetchSummary(index, data.data);
                                } else if (step == 2) {
                                    // The step 2 response value is the detail count; zero or less
                                    // skips the detail request and keeps a summary-only record.
                                    if (data.data > 0) {
                                        // 5、请求同步运动数据
                                        fetchDetail(index, data.data);
                                    } else {
                                        append(null);
                                        submitIndex(true);
                                    }
                                }
                            } else {
                                // A rejected step is still acknowledged with false and the loop
                                // moves on, unlike a request failure below, which ends the whole
                                // sync with 20005.
                                submitIndex(false);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            notifyError(20005, "Failed to synchronize sport data");
                        }
                    });
        }

        private void fetchSummary(int index, int count) {
            new SimpleRequest<SportSummary>(device, WorkoutCommands.queryWorkoutSummary(index, count))
                    .execute(new TGCallback<SportSummary>() {
                        @Override
                        public void onSuccess(SportSummary sportSummary) {
                            // Kept in the field for append and not reset per index; a failed
                            // summary fetch skips append for that index.
                            summary = sportSummary;
                            //5、请求同步运动数据
                            sendStep(2);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            submitIndex(false);
                        }
                    });
        }

        private void fetchDetail(int index, int count) {
            new SimpleRequest<WorkoutData>(device, WorkoutCommands.queryWorkoutDetail(index, count))
                    .execute(new TGCallback<WorkoutData>() {
                        @Override
                        public void onSuccess(WorkoutData data) {
                            append(data);
                            submitIndex(true);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            TGLogger.e(device, "workout detail error:" + e.getMessage());
                            append(null);
                            submitIndex(false);
                        }
                    });
        }

        /**
         * A failure here ends the sync with 20006; success continues through checkIfCompleted.
         */
        private void submitIndex(boolean submit) {
            // 6、应答\请求同步下一条运动数据
            new PacketRequest<>(device, WorkoutCommands.setWorkoutFlag(index, submit))
                    .execute(new TGCallback<Response<Void>>() {
                        @Override
                        public void onSuccess(@Nullable Response<Void> data) {
                            checkIfCompleted();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            notifyError(20006, "Failed to synchronize sport data");
                        }
                    });
        }


        public final void start() {
            checkIfCompleted();
        }
    }
}
