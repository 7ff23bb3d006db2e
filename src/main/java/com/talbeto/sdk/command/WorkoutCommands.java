/*
 * Builds protocols on command 0x20 that query workout progress, set parameters and flags, and
 * fetch a stored workout's summary or detail. Both fetch requests use the pair 0x20/0x03 and
 * differ only in the last frame byte, 0x01 for summary and 0x02 for detail. The device's data then
 * arrives as 0x21 packets, which each request appends to a little-endian buffer sized by the
 * caller. Parsing waits for onComplete, so getResult returns null until then. Each request keeps
 * its buffer and packet counter as instance state, so one object serves one transfer.
 */
package com.talbeto.sdk.command;

import com.talbeto.sdk.TGLogger;
import com.talbeto.sdk.bean.Response;
import com.talbeto.sdk.bean.SportSummary;
import com.talbeto.sdk.bean.TGWorkoutRecord;
import com.talbeto.sdk.bean.WorkoutData;
import com.talbeto.sdk.protocol.AbstractProtocol;
import com.talbeto.sdk.protocol.AbstractProtocol.ReplyProtocol;
import com.talbeto.sdk.protocol.AbstractProtocol.ResultProtocol;
import com.talbeto.sdk.util.ByteUtils;
import com.talbeto.sdk.util.TimeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Workout command
 */
public class WorkoutCommands {

    public static ResultProtocol<Response<Integer>> queryWorkoutProgress() {
        return new ResultProtocol<Response<Integer>>((byte) 0x20, (byte) 0x01, 4) {

            @Override
            public Response<Integer> parseResult(byte[] reply) {
                // The first Response argument is reply[2] as a signed byte and the second is
                // reply[3] read unsigned, so 0xFF reads as 255.
                return new Response<>(reply[2], reply[3] & 0xFF);
            }
        };
    }

    public static ResultProtocol<Response<Integer>> setWorkoutParams(int type, int param1) {
        return new ResultProtocol<Response<Integer>>((byte) 0x20, (byte) 0x02, 4) {

            @Override
            public byte[] buildFrame(int cmd, byte firstByte, byte secondByte) {
                // type and param1 keep only their low 8 bits, so 260 goes out as 4.
                return new byte[]{firstByte, secondByte, (byte) type, (byte) param1};
            }

            @Override
            public Response<Integer> parseResult(byte[] reply) {
                return new Response<>(reply[2], ByteUtils.toInt(reply, 3));
            }
        };
    }


    public static ResultProtocol<Response<Void>> setWorkoutEnabled(boolean enabled) {
        return new ResultProtocol<Response<Void>>((byte) 0x20, (byte) 0x05, 4) {

            @Override
            public byte[] buildFrame(int cmd, byte firstByte, byte secondByte) {
                // The flag is inverted on the wire: enabled sends 0 and disabled sends 1.
                return new byte[]{firstByte, secondByte, (byte) (enabled ? 0 : 1)};
            }

            @Override
            public Response<Void> parseResult(byte[] reply) {
                return new Response<>(reply[2] & 0xFF, null);
            }
        };
    }

    public static AbstractProtocol<Response<Void>> setWorkoutFlag(int type, boolean auto){
        return new ResultProtocol<Response<Void>>((byte) 0x20, (byte) 0x04, 4) {

            @Override
            public byte[] buildFrame(int cmd, byte firstByte, byte secondByte) {
                // auto is inverted the same way: true sends 0 and false sends 1.
                return new byte[]{firstByte, secondByte, (byte) type, (byte) (auto ? 0 : 1)};
            }

            @Override
            public Response<Void> parseResult(byte[] reply) {
                return new Response<>(reply[2], null);
            }
        };
    }

    public static AbstractProtocol<WorkoutData> queryWorkoutDetail(int sportType, int recordType) {
        // The first int becomes the third frame byte, and the second sets the size of the
        // reassembly buffer in bytes.
        return new WorkoutDetailRequest((byte) 0x20, (byte) 0x03, sportType, recordType);
    }

    public static AbstractProtocol<SportSummary> queryWorkoutSummary(int sportType, int dataLen) {
        // dataLen sizes the reassembly buffer, which must cover the 85 bytes that
        // parseWorkoutSummary reads.
        return new WorkoutSummaryRequest((byte) 0x20, (byte) 0x03, sportType, dataLen);
    }

    /**
     * Collects detail packets into one buffer and, on completion, decodes it as 8-byte records.
     */
    public static class WorkoutDetailRequest extends ReplyProtocol<WorkoutData> {

        private final int recordType;
        private final int bufferSize;
        private ByteBuffer buffer;
        private int lastIndex = 0;
        private WorkoutData workout;

        public WorkoutDetailRequest(byte cmd, byte subCmd, int recordType, int bufferLen) {
            super(cmd, subCmd, 4);
            this.recordType = recordType;
            this.bufferSize = bufferLen;
        }

        @Override
        public byte[] buildFrame(int cmd, byte firstByte, byte secondByte) {
            return new byte[]{firstByte, secondByte, (byte) recordType, 0x02};
        }

        @Override
        public boolean isHeaderMatch(byte[] reply) {
            // Also accepts 0x21/0x02, the header of the detail data packets, so those packets
            // reach handleReply.
            return super.isHeaderMatch(reply) || ((reply[0] == 0x21 && reply[1] == 0x02));
        }

        @Override
        public boolean matchesReply(byte[] reply) {
            // Only the echo of the request pair counts as the plain reply; every other accepted
            // packet is treated as data in handleReply.
            return reply[0] == getFirstByte() && reply[1] == getSecondByte();
        }

        @Override
        public void handleReply(byte[] reply) {
            if (buffer == null) {
                // Allocated on the first packet and zero-filled, so any tail that is never written
                // reads as zeros later.
                buffer = ByteBuffer.allocate(bufferSize);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
            }
            if (buffer != null && !matchesReply(reply)) {
                // data packets: 4-byte packet index at offset 2, payload from offset 6
                int index = ByteUtils.readInt(reply, 2, 4);
                // Indexes are expected to run 1, 2, 3 and so on, because lastIndex starts at 0; a
                // gap is only logged, and the packet is still appended.
                if (lastIndex + 1 != index) {
                    TGLogger.e("miss data, prevIndex=" + lastIndex + ", index=" + index);
                }
                lastIndex = index;
                int available = bufferSize - buffer.position();
                // Payload beyond the buffer's capacity is dropped: with bufferSize 20 and 16-byte
                // payloads, the first packet writes 16 bytes and the second only 4.
                buffer.put(reply, 6, Math.min(available, reply.length - 6));
            }
        }

        private WorkoutData parseWorkoutItems() {
            WorkoutData data = new WorkoutData();
            int offset = 0;
            // Walks the whole buffer, filled or not, in 8-byte steps; all-zero records have type 0
            // and match no branch.
            for (int i = 0; i < buffer.array().length; i += 8) {
                ((Buffer) buffer).position(i);
                // Each record starts with a type byte and a one-byte delta that is added to a
                // running offset; deltas of 5 then 3 give offsets 5 and 8, and records of unknown
                // type still add their delta.
                int cmd = buffer.get() & 0xff;
                offset += buffer.get() & 0xff;
                if (cmd == 1) { //Interval
                    WorkoutData.Interval interval = new WorkoutData.Interval();
                    interval.setOffset(offset);
                    // Interval fields are read as signed little-endian shorts.
                    interval.setLength(buffer.getShort());
                    interval.setCount(buffer.getShort());
                    interval.setLevel(buffer.getShort());
                    data.addInterval(interval);
                } else if (cmd == 0x02) { //HeartRate
                    int heartrate = buffer.get() & 0xff;
                    data.addHeartRate(new TGWorkoutRecord.HeartRate(offset, heartrate));
                } else if (cmd == 0x03 || cmd == 0x04) { //Event
                    int event = buffer.get() & 0xff;
                    data.addEvent(new TGWorkoutRecord.Event(offset, event));
                } else if (cmd == 0x05 || cmd == 0x06 || cmd == 0x07) { //Pace
                    int value = buffer.getShort() & 0xffff;
                    // Types 5 to 7 share one layout, and each Pace keeps its type to tell them
                    // apart.
                    data.addPace(new TGWorkoutRecord.Pace(cmd, offset, value));
                } else if (cmd == 0x08) { //Rowing
                    int value = buffer.getShort() & 0xffff;
                    data.addRowing(new TGWorkoutRecord.Rowing(offset, value));
                }
            }

            return data;
        }

        @Override
        public WorkoutData getResult() {
            return workout;
        }

        @Override
        public void onComplete() {
            // Decoding runs once all packets are in; before that, getResult returns null.
            this.workout = parseWorkoutItems();
        }
    }

    /**
     * Collects summary packets the same way as WorkoutDetailRequest, then decodes one fixed-layout
     * record.
     */
    public static class WorkoutSummaryRequest extends ReplyProtocol<SportSummary> {

        private final int recordType;
        private final int bufferSize;
        private ByteBuffer buffer;
        private int lastIndex = 0;
        private SportSummary summary;

        public WorkoutSummaryRequest(byte cmd, byte subCmd, int recordType, int bufferLen) {
            super(cmd, subCmd, 4);
            this.recordType = recordType;
            this.bufferSize = bufferLen;
        }

        @Override
        public byte[] buildFrame(int cmd, byte firstByte, byte secondByte) {
            return new byte[]{firstByte, secondByte, (byte) recordType, 0x01};
        }

        @Override
        public boolean isHeaderMatch(byte[] reply) {
            // Also accepts 0x21/0x01, the summary data packets.
            return super.isHeaderMatch(reply) || (reply[0] == 0x21 && reply[1] == 0x01);
        }

        @Override
        public boolean matchesReply(byte[] reply) {
            return reply[0] == getFirstByte() && reply[1] == getSecondByte();
        }

        @Override
        public void handleReply(byte[] reply) {
            if (buffer == null) {
                buffer = ByteBuffer.allocate(bufferSize);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
            }
            if (buffer != null && !matchesReply(reply)) {
                // data packets: 4-byte packet index at offset 2, payload from offset 6
                int index = ByteUtils.readInt(reply, 2, 4);
                if (lastIndex + 1 != index) {
                    TGLogger.e("miss data, prevIndex=" + lastIndex + ", index=" + index);
                }
                lastIndex = index;
                int available = bufferSize - buffer.position();
                buffer.put(reply, 6, Math.min(available, reply.length - 6));
            }
        }

        /**
         * Rewinds to 0 first, because handleReply leaves the position after the last written byte;
         * the fixed layout below reads 85 bytes, so a shorter buffer throws
         * BufferUnderflowException.
         */
        private SportSummary parseWorkoutSummary() {
            ((Buffer) buffer).position(0);
            SportSummary sport = new SportSummary();
            buffer.getShort(); // skipped
            sport.setType(buffer.get() & 0xff);
            sport.setDate(TimeUtils.toDate(buffer.getInt()));
            buffer.getInt();//无用
            sport.setDuration(buffer.getInt());
            sport.setTotalCalories(buffer.getInt());
            sport.setSteps(buffer.getInt());
            sport.setTotalDistance(buffer.getInt());
            sport.setCalories(buffer.getInt());
            sport.setDistance(buffer.getInt());
            sport.setStep(buffer.getInt());
            sport.setAvgHr(buffer.get() & 0xff);
            sport.setMaxHr(buffer.get() & 0xff);
            sport.setMinHr(buffer.get() & 0xff);

            // Speeds are unsigned shorts scaled by 10, so a raw 250 becomes 2500.
            sport.setAvgSpeed((buffer.getShort() & 0xffff) * 10);
            sport.setMaxSpeed((buffer.getShort() & 0xffff) * 10);
            sport.setMinSpeed((buffer.getShort() & 0xffff) * 10);

            sport.setAvgPaceSecs(buffer.getShort() & 0xffff);
            sport.setMaxPace(buffer.getShort() & 0xffff);
            sport.setMinPace(buffer.getShort() & 0xffff);
            // Stride frequency and length are full 4-byte ints, unlike the 2-byte speed and pace
            // fields.
            sport.setAvgStrideFrequency(buffer.getInt());
            sport.setAvgStrideLength(buffer.getInt());

            sport.setPaddleNum(buffer.getShort() & 0xffff);
            sport.setPaddleFrq(buffer.get() & 0xff);
            sport.setBoxingNum(buffer.getShort() & 0xffff);
            sport.setAvgSkipFrq(buffer.getShort() & 0xffff);
            sport.setSkipNum(buffer.getShort() & 0xffff);
            sport.setDumbbellNum(buffer.getShort() & 0xffff);

            // Six 2-byte zone times end the record, at offsets 73 to 84.
            sport.setRelax(buffer.getShort() & 0xffff);
            sport.setWarmUp(buffer.getShort() & 0xffff);
            sport.setFatBurning(buffer.getShort() & 0xffff);
            sport.setAerobicExercise(buffer.getShort() & 0xffff);
            sport.setAnaerobicExercise(buffer.getShort() & 0xffff);
            sport.setExtremeExercise(buffer.getShort() & 0xffff);

            return sport;
        }

        @Override
        public SportSummary getResult() {
            return this.summary;
        }

        @Override
        public void onComplete() {
            this.summary = parseWorkoutSummary();
        }
    }
}
