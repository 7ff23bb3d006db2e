/*
 * Base for the dial configuration parsers. parseSections turns a run of "name":{...} pairs into a
 * JSONArray of those objects, adds a name field to each, and records every name in parsedNames,
 * which builds up across calls.
 */
package com.talbeto.sdk.dial;

import com.talbeto.sdk.TGLogger;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class DialJsonParser {
    public final Set<String> parsedNames = new HashSet<>();
    public final JSONObject json = new JSONObject();

    public JSONArray parseSections(String data) throws JSONException {
        TGLogger.d(data);
        JSONArray sections = new JSONArray();
        // Lazy .+? ends each object at its first closing brace, so sections must be flat:
        // "a":{"x":1},"b":{"y":2} yields [{"x":1,"name":"a"},{"y":2,"name":"b"}].
        Pattern p = Pattern.compile("\"(.+?)\":(\\{.+?\\}),?");
        Matcher m = p.matcher(data);
        while (m.find()) {
            String group = m.group(2);
            Objects.requireNonNull(group);
            JSONObject obj = new JSONObject(group);
            String name = m.group(1);
            obj.put("name", name);
            parsedNames.add(name);
            sections.put(obj);
        }
        return sections;
    }
}
