/*
 * Builds the request and reply codecs for talking to the device: each static factory returns an
 * anonymous protocol object whose getPayload produces the bytes to send and whose parseResult
 * decodes the reply bytes. Every parser that reads the reply starts at index 11. The history-sync
 * parsers share a little-endian header and a length guard, then read a date and a run of
 * fixed-size records. The sync and stop factories pair up through the second payload byte. That
 * byte is the same in each pair, the first byte is 0 for sync and 1 for stop, and the third byte,
 * where present, comes from the caller's first flag.
 */
package com.talbeto.sdk.command;

import android.text.TextUtils;

import com.talbeto.sdk.bean.TGAlarm;
import com.talbeto.sdk.bean.TGFootballAvgPace;
import com.talbeto.sdk.bean.TGFootballFieldGps;
import com.talbeto.sdk.bean.TGIotFunction;
import com.talbeto.sdk.bean.TGKeepTrack;
import com.talbeto.sdk.bean.TGQuickReply;
import com.talbeto.sdk.bean.TGSportRealTimeData;
import com.talbeto.sdk.bean.TGStressData;
import com.talbeto.sdk.bean.TGSyncBlockGps;
import com.talbeto.sdk.bean.TGSyncGps;
import com.talbeto.sdk.bean.TGSyncIotDevice;
import com.talbeto.sdk.bean.TGSyncSpo2;
import com.talbeto.sdk.bean.TGSyncSwim;
import com.talbeto.sdk.bean.TGWorkoutRecord;
import com.talbeto.sdk.protocol.FrameProtocol;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.util.ByteUtils;
import com.talbeto.sdk.util.TimeUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static factory methods and no fields, so the returned protocol objects hold no shared
 * state; each captures only the arguments of the call that made it.
 */
public class CommandFactory {

    /**
     * Sends the whole alarm list in one frame built with the value 14; syncAlarms reads the same
     * 13-byte-per-alarm layout back.
     */
    public static FrameProtocol<Integer> writeAlarms(List<TGAlarm> alarms) {
        return new FrameProtocol<Integer>((short) 14) {
            @Override
            public byte[] getPayload() {
                // Two leading bytes plus 13 per alarm, for example 3 alarms give 41 bytes; each
                // toBytes() must return at most 13 bytes, since a longer array throws
                // BufferOverflowException and a shorter one leaves trailing zero bytes.
                ByteBuffer pb = ByteBuffer.allocate(alarms.size() * 13 + 2);
                pb.put((byte) 0);
                // The count is cast to a byte, so only its low 8 bits are sent.
                pb.put((byte) alarms.size());
                for (TGAlarm alarm : alarms) {
                    pb.put(alarm.toBytes());
                }
                return pb.array();
            }

            @Override
            public Integer parseResult(byte[] bytes) {
                // The reply status is read as an unsigned byte, so it falls in the range 0 to 255.
                return bytes[11] & 0xff;
            }
        };
    }

    /**
     * Unlike syncGps, this parser always returns a non-null TGSyncBlockGps; its package fields and
     * GPS data are filled only when the count and length guard passes. It is stopped by
     * stopSyncBlockGps, which shares the second payload byte 7.
     */
    public static Protocol<TGSyncBlockGps> syncBlockGps() {
        return new FrameProtocol<TGSyncBlockGps>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 7, 0, 0, 0};
            }

            @Override
            public TGSyncBlockGps parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);
                // The three bytes at indexes 11 to 13 are skipped, and the sync header fields
                // follow from index 14.
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                // The header is a 2-byte value kept as the result offset, the record count in this
                // reply, a total data count, a 4-byte byte count and a more-data flag. These 14
                // bytes start at index 11, so the body starts at index 25.
                int tested = pb.getShort() & 0xffff;
                int currentDataCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                int totalBytesCount = pb.getInt() & 0xffffffff;
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                TGSyncBlockGps syncBlockGps = new TGSyncBlockGps();
                // The frame is parsed only if it holds records and is at least byteCount +
                // totalDataCount + 14 bytes long. For example, 100 and 5 require 119 bytes, and a
                // shorter frame returns the empty result.
                if (currentDataCount > 0 && bytes.length >= totalBytesCount + totalDataCount + 14) {
                    TGSyncGps syncGps = new TGSyncGps();
                    syncGps.setOffset(tested);
                    syncGps.setHaveMoreData(hasMoreData);
                    // This reply carries a package count and a package index ahead of the date,
                    // which the plain syncGps reply does not have.
                    syncBlockGps.setTotalPkg(pb.getShort() & 0xffff);
                    syncBlockGps.setPkgIndex(pb.getShort() & 0xffff);
                    pb.get();

                    // Java evaluates arguments from left to right, so the 2-byte year is read
                    // first and then five single bytes in order; those bytes are passed signed,
                    // without masking.
                    syncGps.setDate(TimeUtils.dateTimeOf((pb.getShort() & 0xffff), pb.get(), pb.get(),
                            pb.get(), pb.get(), pb.get()));
                    //base time, Alignment
                    pb.position(pb.position() + 2);
                    // The list is typed as TGWorkoutRecord.Gps but holds TGSyncGps.ItemBean
                    // instances.
                    List<TGWorkoutRecord.Gps> items = new ArrayList<>();
                    int startGpsSecond = 0;
                    // Each record takes 18 bytes: a 2-byte unsigned delta, then longitude and
                    // latitude as little-endian doubles.
                    for (int i = 0; i < currentDataCount; i++) {
                        TGSyncGps.ItemBean item = new TGSyncGps.ItemBean();
                        int offset = pb.getShort() & 0xffff;
                        // Offsets are running sums of the deltas. For example, deltas 0, 5 and 3
                        // give offsets 0, 5 and 8.
                        startGpsSecond += offset;
                        item.setOffset(startGpsSecond);
                        item.setLongitude(pb.getDouble());
                        item.setLatitude(pb.getDouble());
                        items.add(item);
                    }
                    syncGps.setItems(items);
                    syncBlockGps.setGpsData(syncGps);;
                }
                return syncBlockGps;
            }
        };
    }

    /**
     * Sends one quick-reply entry in a frame built with the value 21, and the caller chooses the
     * operation byte.
     */
    public static Protocol<Integer> sendQuickReply(TGQuickReply msg, int operation) {

        return new FrameProtocol<Integer>((short) 21) {
            @Override
            public byte[] getPayload() {
                // getBytes() with no argument uses the platform default charset, while sendMessage
                // encodes in UTF-8.
                byte[] strData = msg.getContent().getBytes();
                ByteBuffer pb = ByteBuffer.allocate(3 + strData.length);
                pb.put((byte) operation);
                pb.put((byte) msg.getMsgIndex());
                // The content length goes into a single byte, so only its low 8 bits are sent,
                // while all content bytes are still written.
                pb.put((byte) strData.length);
                pb.put(strData);
                return pb.array();
            }

            @Override
            public Integer parseResult(byte[] bytes) {
                // Unlike the other status readers, the byte is not masked, so values from 128 to
                // 255 come back negative.
                return (int) bytes[11];
            }
        };
    }

    /**
     * Builds a notification frame with the value 11 from an optional title, phone and content.
     * Null or empty strings are left out entirely and their presence flags are sent as 0.
     */
    public static Protocol<Integer> sendMessage(String title, String phone, String content, int opt, boolean encrypt) {
        return new FrameProtocol<Integer>((short) 11) {
            @Override
            public byte[] getPayload() {
                // The seven fixed bytes are two zero bytes, three presence flags, the opt byte and
                // one more zero byte.
                int size = 7;
                byte[] ts = null;
                if (!TextUtils.isEmpty(title)) {
                    ts = title.getBytes(StandardCharsets.UTF_8);
                    if (encrypt) ts = ByteUtils.encrypt(ts);
                    // Each present field adds five bytes of framing, one zero byte and a 4-byte
                    // length, plus its data.
                    size += 5;
                    size += ts.length;
                }
                byte[] ps = null;
                if (!TextUtils.isEmpty(phone)) {
                    ps = phone.getBytes(StandardCharsets.UTF_8);
                    if (encrypt) ps = ByteUtils.encrypt(ps);
                    size += 5;
                    size += ps.length;
                }
                byte[] cs = null;
                if (!TextUtils.isEmpty(content)) {
                    // The truncation limit depends on what is already counted. For example, a
                    // 10-byte title and an 11-byte phone give size 7 + 15 + 16 = 38, so truncate
                    // is given 711.
                    cs = ByteUtils.truncate(content, 749 - size).getBytes(StandardCharsets.UTF_8);
                    // Encryption runs after truncation, and the length written later is that of
                    // the encrypted array.
                    if (encrypt) cs = ByteUtils.encrypt(cs);
                    size += 5;
                    size += cs.length;
                }

                ByteBuffer pb = ByteBuffer.allocate(size);
                // Little-endian order applies to the 4-byte field lengths written by putInt below.
                pb.order(ByteOrder.LITTLE_ENDIAN);
                pb.put((byte) 0);
                pb.put((byte) 0);
                // The flags are written in the order title, phone, content, and the field blocks
                // below follow the same order.
                if (ts != null && ts.length > 0) pb.put((byte) 1);//has title
                else pb.put((byte) 0);//no title
                if (ps != null && ps.length > 0) pb.put((byte) 1);//has phone
                else pb.put((byte) 0);
                if (cs != null && cs.length > 0) pb.put((byte) 1);//has message
                else pb.put((byte) 0);

                pb.put((byte) opt);
                pb.put((byte) 0);
                // Each field block is a zero byte, a 4-byte little-endian length, then the bytes.
                if (ts != null && ts.length > 0) {
                    pb.put((byte) 0);
                    pb.putInt(ts.length);
                    pb.put(ts);
                }
                if (ps != null && ps.length > 0) {
                    pb.put((byte) 0);
                    pb.putInt(ps.length);
                    pb.put(ps);
                }
                if (cs != null && cs.length > 0) {
                    pb.put((byte) 0);
                    pb.putInt(cs.length);
                    pb.put(cs);
                }
                return pb.array();
            }

            @Override
            public Integer parseResult(byte[] bytes) {
                // The reply status is read as an unsigned byte at index 11.
                return bytes[11] & 0xff;
            }
        };
    }

    /**
     * Sends the music info. The buffer keeps ByteBuffer's default big-endian order, unlike the
     * sync parsers.
     */
    public static Protocol<Integer> sendMusicInfo(String musicName, boolean isPlaying, int maxVol, int curVol) {
        return new FrameProtocol<Integer>((short) 10) {
            @Override
            public byte[] getPayload() {
                // 73 bytes: 1 playing flag, two zero shorts, a 2-byte name length, a 64-byte name,
                // then the maximum and current volume as one byte each.
                ByteBuffer pb = ByteBuffer.allocate(73);
                pb.put((byte) (isPlaying ? 1 : 0));
                pb.putShort((short) 0);
                pb.putShort((short) 0);

                // The name field is always 64 bytes, and any bytes the name does not fill stay
                // zero.
                byte[] n = new byte[64];
                int length = 0;
                if (!TextUtils.isEmpty(musicName)) {
                    byte[] nameBytes = musicName.getBytes(StandardCharsets.UTF_8);
                    // Names longer than 64 UTF-8 bytes are cut at 64. For example, "Song" copies 4
                    // bytes and leaves 60 zeros, and an empty or null name sends length 0.
                    length = Math.min(nameBytes.length, n.length);
                    System.arraycopy(nameBytes, 0, n, 0, length);
                }
                pb.putShort((short) length);//name length
                pb.put(n);
                // Both volumes are cast to bytes, so only their low 8 bits are sent.
                pb.put((byte) maxVol);
                pb.put((byte) curVol);
                return pb.array();
            }

            @Override
            public Integer parseResult(byte[] bytes) {
                return bytes[11] & 0xff;
            }
        };
    }

    /**
     * Requests a page of GPS history; the third payload byte is 0 for the first request and 1 for
     * later ones. It is paired with stopSyncGps through the second byte 5.
     */
    public static Protocol<TGSyncGps> syncGps(boolean first) {
        return new FrameProtocol<TGSyncGps>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 5, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public TGSyncGps parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                int tested = pb.getShort() & 0xffff;
                int currentDataCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                int totalBytesCount = pb.getInt() & 0xffffffff;
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                // This parser returns null when there are no records or the frame is shorter than
                // the header's counts require.
                if (currentDataCount > 0 && bytes.length >= totalBytesCount + totalDataCount + 14) {
                    TGSyncGps syncGps = new TGSyncGps();
                    syncGps.setOffset(tested);
                    syncGps.setHaveMoreData(hasMoreData);
                    // One byte is skipped between the header and the date, the same as in the
                    // other GPS parsers.
                    pb.get();

                    syncGps.setDate(TimeUtils.dateTimeOf((pb.getShort() & 0xffff), pb.get(), pb.get(),
                            pb.get(), pb.get(), pb.get()));
                    //base time, Alignment
                    pb.position(pb.position() + 2);
                    List<TGWorkoutRecord.Gps> items = new ArrayList<>();
                    int startGpsSecond = 0;
                    for (int i = 0; i < currentDataCount; i++) {
                        TGSyncGps.ItemBean item = new TGSyncGps.ItemBean();
                        int offset = pb.getShort() & 0xffff;
                        // As in syncBlockGps, each record's 2-byte value is added to a running
                        // total, so item offsets grow cumulatively.
                        startGpsSecond += offset;
                        item.setOffset(startGpsSecond);
                        item.setLongitude(pb.getDouble());
                        item.setLatitude(pb.getDouble());
                        items.add(item);
                    }
                    syncGps.setItems(items);
                    return syncGps;
                }
                return null;
            }
        };
    }


    /**
     * Reads average-pace history and is stopped by stopSyncFootballAvgPace through the second byte
     * 9; it takes no first flag, so the third byte is always 0.
     */
    public static Protocol<TGFootballAvgPace> syncFootballAvgPace() {
        return new FrameProtocol<TGFootballAvgPace>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 9, 0, 0, 0};
            }

            @Override
            public TGFootballAvgPace parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                int tested = pb.getShort() & 0xffff;
                int currentDataCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                int totalBytesCount = pb.getInt() & 0xffffffff;
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                if (currentDataCount > 0 && bytes.length >= totalBytesCount + totalDataCount + 14) {
                    TGFootballAvgPace syncGps = new TGFootballAvgPace();
                    syncGps.setOffset(tested);
                    syncGps.setHaveMoreData(hasMoreData);
                    pb.get();

                    syncGps.setDate(TimeUtils.dateTimeOf((pb.getShort() & 0xffff), pb.get(), pb.get(),
                            pb.get(), pb.get(), pb.get()));
                    //base time, Alignment
                    pb.position(pb.position() + 2);
                    // Each record is a single 4-byte little-endian int, taken as signed.
                    List<Integer> items = new ArrayList<>();
                    for (int i = 0; i < currentDataCount; i++) {
                        items.add(pb.getInt());
                    }
                    syncGps.setItems(items);
                    return syncGps;
                }
                return null;
            }
        };
    }

    /**
     * Requests keep-track history, with the third byte following the first flag, and is paired
     * with stopSyncKeepTrack through the second byte 12.
     */
    public static Protocol<TGKeepTrack> syncKeepTrack(boolean first) {
        return new FrameProtocol<TGKeepTrack>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 12, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public TGKeepTrack parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                int tested = pb.getShort() & 0xffff;
                int dataCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                int currentBytesCount = pb.getInt() & 0xffffffff;
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                ;
                // The length guard uses the 4-byte count stored here as currentBytesCount, in the
                // same position where the other parsers read totalBytesCount.
                if (dataCount > 0 && bytes.length >= currentBytesCount + totalDataCount + 14) {
                    TGKeepTrack syncGps = new TGKeepTrack();
                    syncGps.setOffset(tested);
                    syncGps.setHaveMoreData(hasMoreData);
                    // Five bytes are skipped before the date here, two shorts and a byte, against
                    // one byte in the GPS parsers.
                    pb.getShort();
                    pb.getShort();
                    pb.get();

                    syncGps.setDate(TimeUtils.dateTimeOf((pb.getShort() & 0xffff), pb.get(), pb.get(),
                            pb.get(), pb.get(), pb.get()));
                    //base time, Alignment
                    pb.position(pb.position() + 2);
                    List<TGKeepTrack.ItemBean> items = new ArrayList<>();
                    // Each record takes 25 bytes: 2 for the offset, 8 each for longitude and
                    // latitude, 1 for heart rate, and 2 each for speed, distance and steps.
                    for (int i = 0; i < dataCount; i++) {
                        TGKeepTrack.ItemBean item = new TGKeepTrack.ItemBean();
                        // Offsets are stored as read, not summed as in syncGps.
                        item.setOffset(pb.getShort() & 0xffff);
                        item.setLongitude(pb.getDouble());
                        item.setLatitude(pb.getDouble());
                        item.setHeartRate(pb.get() & 0xff);
                        item.setSpeed(pb.getShort() & 0xffff);
                        item.setDistance(pb.getShort() & 0xffff);
                        item.setSteps(pb.getShort() & 0xffff);
                        items.add(item);
                    }
                    syncGps.setItems(items);
                    return syncGps;
                }
                return null;
            }
        };
    }

    /**
     * Reads field GPS points and is stopped by stopSyncFootballFieldGps through the second byte 8.
     */
    public static Protocol<TGFootballFieldGps> syncFootballFieldGps() {
        return new FrameProtocol<TGFootballFieldGps>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 8, 0, 0, 0};
            }

            @Override
            public TGFootballFieldGps parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                int tested = pb.getShort() & 0xffff;
                int currentDataCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                int totalBytesCount = pb.getInt() & 0xffffffff;
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                if (currentDataCount > 0 && bytes.length >= totalBytesCount + totalDataCount + 14) {
                    TGFootballFieldGps syncGps = new TGFootballFieldGps();
                    syncGps.setOffset(tested);
                    syncGps.setHaveMoreData(hasMoreData);
                    pb.get();

                    syncGps.setDate(TimeUtils.dateTimeOf((pb.getShort() & 0xffff), pb.get(), pb.get(),
                            pb.get(), pb.get(), pb.get()));
                    //base time, Alignment
                    pb.position(pb.position() + 2);
                    List<TGWorkoutRecord.Gps> items = new ArrayList<>();
                    for (int i = 0; i < currentDataCount; i++) {
                        TGSyncGps.ItemBean item = new TGSyncGps.ItemBean();
                        // Each 2-byte offset is stored as read, with no running sum, unlike
                        // syncGps and syncBlockGps.
                        item.setOffset(pb.getShort() & 0xffff);
                        item.setLongitude(pb.getDouble());
                        item.setLatitude(pb.getDouble());
                        items.add(item);
                    }
                    syncGps.setItems(items);
                    return syncGps;
                }
                return null;
            }
        };
    }

    /**
     * Requests blood-oxygen history, with the third byte following the first flag, and is paired
     * with stopSyncSpo2 through the second byte 1.
     */
    public static Protocol<TGSyncSpo2> syncSpo2(boolean first) {
        return new FrameProtocol<TGSyncSpo2>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 1, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public TGSyncSpo2 parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                // The 2-byte field that the other parsers keep as the result offset is read and
                // discarded here.
                pb.getShort();
                int dataCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                // Only the low 16 bits of the 4-byte count are kept before the length guard.
                int bytesCount = pb.getInt() & 0xffff;
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                if (dataCount > 0 && bytes.length >= bytesCount + totalDataCount + 14) {
                    TGSyncSpo2 syncSpo2 = new TGSyncSpo2();
                    syncSpo2.setHaveMoreData(hasMoreData);
                    // The date is day-only: a 2-byte year and two single bytes, read in that order
                    // and passed signed.
                    syncSpo2.setDate(TimeUtils.dateOf((pb.getShort() & 0xffff), pb.get(), pb.get()));
                    // A 4-byte value and then five more bytes are passed over before the records
                    // begin.
                    pb.getInt();
                    pb.position(pb.position() + 5);
                    List<TGSyncSpo2.ItemBean> items = new ArrayList<>();
                    for (int i = 0; i < dataCount; i++) {
                        TGSyncSpo2.ItemBean item = new TGSyncSpo2.ItemBean();
                        // Each record takes 6 bytes: a 4-byte time kept both as given and as
                        // converted by TimeUtils.toTimeSeconds, then a value byte and a heart-rate
                        // byte.
                        int timeSeconds = pb.getInt();
                        item.setUtcSeconds(timeSeconds);
                        item.setTimeSeconds(TimeUtils.toTimeSeconds(timeSeconds));
                        item.setValue(pb.get() & 0xff);
                        item.setHeartRate(pb.get() & 0xff);
                        items.add(item);
                    }
                    syncSpo2.setItems(items);
                    return syncSpo2;
                }
                return null;
            }
        };
    }

    /**
     * Ends the block GPS transfer with the first byte 1 and the second byte 7; the reply is not
     * read and null is returned.
     */
    public static Protocol<Void> stopSyncBlockGps() {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 7, 0, 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }

    /**
     * Requests sport real-time history, with the third byte following the first flag, and is
     * paired with stopSyncSportRealTime through the second byte 10.
     */
    public static Protocol<TGSportRealTimeData> syncSportRealTime(boolean first) {
        return new FrameProtocol<TGSportRealTimeData>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 10, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public TGSportRealTimeData parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                int tested = pb.getShort() & 0xffff;
                int packCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                int totalBytesCount = pb.getInt() & 0xffffffff;
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                ;
                if (packCount > 0 && bytes.length >= totalBytesCount + totalDataCount + 14) {
                    TGSportRealTimeData syncGps = new TGSportRealTimeData();
                    syncGps.setOffset(tested);
                    syncGps.setHaveMoreData(hasMoreData);
                    pb.get();
                    syncGps.setDate(TimeUtils.dateTimeOf((pb.getShort() & 0xffff), pb.get(), pb.get(),
                            pb.get(), pb.get(), pb.get()));
                    //base time, Alignment

                    pb.position(pb.position() + 2);
                    List<TGSportRealTimeData.ItemBean> items = new ArrayList<>();
                    // Each record takes 7 bytes: a heart-rate byte, then pace, speed and swolf as
                    // unsigned 2-byte values.
                    for (int i = 0; i < packCount; i++) {
                        TGSportRealTimeData.ItemBean item = new TGSportRealTimeData.ItemBean();
                        item.setHeartRate(pb.get() & 0xff);
                        item.setPace(pb.getShort() & 0xffff);
                        item.setSpeed(pb.getShort() & 0xffff);
                        item.setSwolf(pb.getShort() & 0xffff);
                        items.add(item);
                    }
                    syncGps.setItems(items);
                    return syncGps;
                }
                return null;
            }
        };
    }

    /**
     * Ends the average-pace transfer started by syncFootballAvgPace; the reply is ignored.
     */
    public static Protocol<Void> stopSyncFootballAvgPace() {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 9, 0, 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }

    /**
     * Requests stress history, with the third byte following the first flag, and is paired with
     * stopSyncStress through the second byte 16.
     */
    public static Protocol<TGStressData> syncStress(boolean first) {
        return new FrameProtocol<TGStressData>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 16, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public TGStressData parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                int tested = pb.getShort() & 0xffff;
                int dataCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                // The byte count is capped at 6 bytes per record, which is the record size read
                // below. For example, 10 records cap a reported 200 at 60, so the guard needs 60 +
                // totalDataCount + 14 bytes.
                int totalBytesCount = Math.min(pb.getInt() & 0xffffffff,dataCount * (4 + 1 + 1));
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                if (dataCount > 0 && bytes.length >= totalBytesCount + totalDataCount + 14) {
                    TGStressData syncGps = new TGStressData();
                    syncGps.setOffset(tested);
                    syncGps.setHaveMoreData(hasMoreData);
                    syncGps.setDate(TimeUtils.dateOf((pb.getShort() & 0xffff), pb.get(), pb.get()));
                    // Unlike syncSpo2, the 4-byte value after the date is kept as the start time,
                    // and only the five bytes after it are skipped.
                    int startTime = pb.getInt();
                    syncGps.setStartTime(startTime);
                    pb.position(pb.position() + 5);
                    List<TGStressData.ItemBean> items = new ArrayList<>();
                    for (int i = 0; i < dataCount; i++) {
                        TGStressData.ItemBean item = new TGStressData.ItemBean();
                        int timeSeconds = pb.getInt();
                        item.setUtcSeconds(timeSeconds);
                        item.setTimeSeconds(TimeUtils.toTimeSeconds(timeSeconds));
                        item.setValue(pb.get() & 0xff);
                        item.setHeartRate(pb.get() & 0xff);
                        items.add(item);
                    }
                    syncGps.setItems(items);
                    return syncGps;
                }
                return null;
            }
        };
    }

    /**
     * Ends the field GPS transfer started by syncFootballFieldGps; the reply is ignored.
     */
    public static Protocol<Void> stopSyncFootballFieldGps() {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 8, 0, 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }

    /**
     * Requests swim records, with the third byte following the first flag, and is paired with
     * stopSyncSwim through the second byte 6.
     */
    public static Protocol<TGSyncSwim> syncSwim(boolean first) {
        return new FrameProtocol<TGSyncSwim>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0, 6, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public TGSyncSwim parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                pb.get();
                pb.get();
                pb.get();
                int tested = pb.getShort() & 0xffff;
                int dataCount = pb.getShort() & 0xffff;
                int totalDataCount = pb.getShort() & 0xffff;
                // The 4-byte count is used as a signed int in the length guard.
                int totalBytesCount = pb.getInt();
                boolean hasMoreData = (pb.get() & 0xff) == 1;
                if (dataCount > 0 && bytes.length >= totalBytesCount + totalDataCount + 14) {


                    TGSyncSwim swim = new TGSyncSwim();
                    swim.setOffset(tested);
                    swim.setHaveMoreData(hasMoreData);

                    // Here the date follows the header directly, with no skipped byte in front of
                    // it.
                    swim.setDate(TimeUtils.dateTimeOf((pb.getShort() & 0xffff), pb.get(), pb.get(),
                            pb.get(), pb.get(), pb.get()));

                    // After one skipped byte, a fixed summary follows: a type byte, seven 2-byte
                    // values from calories to total strokes, a posture byte and a 2-byte pool
                    // distance.
                    pb.get();
                    swim.setType(pb.get() & 0xff);
                    swim.setCalories(pb.getShort() & 0xffff);
                    swim.setDistance(pb.getShort() & 0xffff);
                    swim.setConfirmDistance(pb.getShort() & 0xffff);
                    swim.setTrips(pb.getShort() & 0xffff);
                    swim.setDuration(pb.getShort() & 0xffff);
                    swim.setAvgSwolf(pb.getShort() & 0xffff);
                    swim.setTotalStrokes( pb.getShort() & 0xffff);
                    swim.setPosture( pb.get() & 0xff);
                    swim.setPoolDistance(pb.getShort() & 0xffff);
                    // Four bytes sit between the summary and the per-lap records.
                    pb.position(pb.position() + 4);
                    List<TGSyncSwim.ItemBean> items = new ArrayList<>();
                    // Each lap record takes 8 bytes: swolf and posture bytes, then stroke count,
                    // duration and distance as unsigned 2-byte values.
                    for (int i = 0; i < dataCount; i++) {
                        TGSyncSwim.ItemBean item = new TGSyncSwim.ItemBean();
                        item.setSwolf(pb.get() & 0xff);
                        item.setPosture(pb.get() & 0xff);
                        item.setStrokesNum(pb.getShort() & 0xffff);
                        item.setDuration(pb.getShort()&0xffff);
                        item.setDistance(pb.getShort() & 0xffff);
                        items.add(item);
                    }
                    swim.setItems(items);
                    return swim;
                }
                return null;
            }
        };
    }

    /**
     * Reads one IoT device description per reply from a frame built with the value 18, using an
     * empty payload.
     */
    public static Protocol<TGSyncIotDevice> syncIotDevice() {
        return new FrameProtocol<TGSyncIotDevice>((short) 18) {
            @Override
            public byte[] getPayload() {
                return new byte[0];
            }

            @Override
            public TGSyncIotDevice parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                TGSyncIotDevice syncIotDevice = new TGSyncIotDevice();
                syncIotDevice.setOperateType(pb.get() & 0xff);
                syncIotDevice.setTotalCount(pb.get() & 0xff);
                // The operate type, total count and current index are single unsigned bytes,
                // followed by the count of function entries that ends this device record.
                syncIotDevice.setCurrentIndex(pb.get() & 0xff);

                int dryCount = pb.get() & 0xff;

                // The 6 bytes that follow are stored as the icon name.
                byte[] dateBytes = new byte[6];
                pb.get(dateBytes, 0, dateBytes.length);
                // new String(byte[]) decodes with the platform default charset and keeps any zero
                // padding as characters, which holds for the fixed-width name and room fields too.
                String date = new String(dateBytes);
                syncIotDevice.setIconName(date);

                byte[] nameBytes = new byte[64];
                pb.get(nameBytes, 0, nameBytes.length);
                String name = new String(nameBytes);
                syncIotDevice.setName(name);

                byte[] roomBytes = new byte[64];
                pb.get(roomBytes, 0, roomBytes.length);
                String room = new String(roomBytes);
                syncIotDevice.setRoom(room);

                int deviceType = pb.get() & 0xff;
                syncIotDevice.setDeviceType(deviceType);

                // With a function count of zero, setFunctions is never called, so the functions
                // field keeps whatever TGSyncIotDevice sets by default.
                if (dryCount > 0) {
                    List<TGIotFunction> iotFunctions = new ArrayList<>();
                    for (int i = 0; i < dryCount; i++) {
                        int param = pb.get() & 0xff;
                        // Each function starts with a type byte, and the shared buffer is handed
                        // to IotFunctionParser, so the next iteration reads from wherever that
                        // call leaves the position.
                        iotFunctions.add(IotFunctionParser.parseFunction(param, pb));
                    }
                    syncIotDevice.setFunctions(iotFunctions);
                }
                return syncIotDevice;
            }
        };
    }

    /**
     * Ends the GPS transfer with the first byte 1 and the second byte 5; the third byte follows
     * the first flag, as in syncGps.
     */
    public static Protocol<Void> stopSyncGps(boolean first) {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 5, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }

    /**
     * Asks for the list of names with an empty payload in a frame built with the value 17.
     */
    public static Protocol<List<String>> syncNameList() {
        return new FrameProtocol<List<String>>((short) 17) {
            @Override
            public byte[] getPayload() {

                return new byte[0];
            }

            @Override
            public List<String> parseResult(byte[] bytes) {

                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                // A single unsigned count byte is followed by that many fixed 64-byte names, each
                // decoded whole, including any padding.
                int count = pb.get() & 0xff;
                List<String> nameList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    byte[] nameBytes = new byte[64];
                    pb.get(nameBytes, 0, nameBytes.length);
                    String name = new String(nameBytes);
                    nameList.add(name);
                }

                return nameList;
            }
        };
    }

    /**
     * Ends the keep-track transfer started by syncKeepTrack; no reply data is read.
     */
    public static Protocol<Void> stopSyncKeepTrack(boolean first) {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 12, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }


    /**
     * Only the parser is supplied here, so the payload comes from
     * FrameProtocol.ValidatedFrameProtocol, which is built with the value 22.
     */
    public static Protocol<TGQuickReply> readQuickReply() {
        return new FrameProtocol.ValidatedFrameProtocol<TGQuickReply>((short) 22) {
            @Override
            public TGQuickReply parseResult(byte[] bytes) {
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                pb.order(ByteOrder.LITTLE_ENDIAN);  // 设置字节顺序
                pb.position(11);
                TGQuickReply reply = new TGQuickReply();
                reply.setMsgType(pb.get() & 0xff);
                reply.setMsgIndex(pb.get() & 0xff);
                // The content length is one unsigned byte, so at most 255 bytes are read, and the
                // text is decoded with the platform default charset.
                int msgLength = pb.get() & 0xff;
                byte[] msgBytes = new byte[msgLength];
                pb.get(msgBytes, 0, msgBytes.length);
                String content = new String(msgBytes);
                reply.setContent(content);
                return reply;
            }
        };
    }

    /**
     * Ends the blood-oxygen transfer started by syncSpo2; the result is always null.
     */
    public static Protocol<Void> stopSyncSpo2(boolean first) {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 1, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }

    /**
     * Reads back the alarm list that writeAlarms sends, using a frame built with the value 15 and
     * a one-byte zero payload.
     */
    public static FrameProtocol<List<TGAlarm>> syncAlarms() {
        return new FrameProtocol<List<TGAlarm>>((short) 15) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0};
            }

            @Override
            public List<TGAlarm> parseResult(byte[] bytes) {
                List<TGAlarm> alarms = new ArrayList<>();
                ByteBuffer pb = ByteBuffer.wrap(bytes);
                // No byte order is set, and none is needed because only single bytes are read.
                pb.position(11);
                pb.get();//RET
                // The count is an unsigned byte, so at most 255 alarms are decoded.
                int len = pb.get() & 0xff;
                for (int i = 0; i < len; i++) {
                    TGAlarm alarm = new TGAlarm();
                    alarm.setId(pb.get() & 0xff);
                    // An alarm counts as shown only when this byte is exactly 0x55; any other
                    // value reads as false.
                    alarm.setShow(pb.get() == (byte) 0x55);
                    alarm.setType(pb.get() & 0xff);
                    alarm.setHour(pb.get() & 0xff);
                    alarm.setMinute(pb.get() & 0xff);
                    alarm.setRepeat(pb.get() & 0xff);
                    alarm.setSnooze(pb.get() & 0xff);
                    // Seven bytes are read and six skipped, so each record takes 13 bytes,
                    // matching the size writeAlarms allows for each alarm.
                    pb.position(pb.position() + 6);
                    alarms.add(alarm);
                }
                return alarms;
            }
        };
    }

    /**
     * Ends the sport real-time transfer started by syncSportRealTime; the reply is not parsed.
     */
    public static Protocol<Void> stopSyncSportRealTime(boolean first) {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 10, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }

    /**
     * Ends the stress transfer started by syncStress; the reply is not parsed.
     */
    public static Protocol<Void> stopSyncStress(boolean first) {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 16, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }

    /**
     * Ends the swim transfer started by syncSwim; the reply is not parsed.
     */
    public static Protocol<Void> stopSyncSwim(boolean first) {
        return new FrameProtocol<Void>((short) 4) {
            @Override
            public byte[] getPayload() {
                return new byte[]{1, 6, (byte) (first ? 0 : 1), 0, 0};
            }

            @Override
            public Void parseResult(byte[] bytes) {

                return null;
            }
        };
    }


}
