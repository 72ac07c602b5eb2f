// Stand-in for DataFixerUpper: a codec that reads a value from Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;

public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;

    // Bad input throws a RuntimeException (JsonParseException, IllegalStateException, ...).
    A decode(JsonElement pJson);

    default Codec<List<A>> listOf() {
        return json -> {
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) list.add(decode(element));
            return list;
        };
    }

    default MapCodec<A> fieldOf(String pName) {
        return json -> {
            if (!json.has(pName)) throw new JsonParseException("No key " + pName);
            return decode(json.get(pName));
        };
    }

    default MapCodec<A> optionalFieldOf(String pName, A pDefault) {
        return json -> json.has(pName) ? decode(json.get(pName)) : pDefault;
    }
}
