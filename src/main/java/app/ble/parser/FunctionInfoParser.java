package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPFunctionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the watch's supported functions: bit n of the reply (byte n / 8, low bit first) set means
 * function n is supported.
 */
public class FunctionInfoParser {

    private FunctionInfoParser() {
    }

    public static CRPFunctionInfo parseFunctionInfo(byte[] value) {
        List<Integer> functions = new ArrayList<>();
        if (value != null) {
            for (int i = 0; i < value.length * 8; i++) {
                if ((value[i / 8] & (1 << (i % 8))) != 0) {
                    functions.add(i);
                }
            }
        }
        return new CRPFunctionInfo(functions);
    }
}
