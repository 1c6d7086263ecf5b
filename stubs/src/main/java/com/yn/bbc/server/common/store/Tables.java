/* Stand-in backend (stubs/): holds every in-memory table, seeded from backend-seed.json at start. */
package com.yn.bbc.server.common.store;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.springframework.stereotype.Component;

@Component
public class Tables {
    private final Map<Class<?>, Table<?>> tables = new HashMap<>();
    private final JSONObject seed;

    public Tables() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/backend-seed.json")) {
            seed = JSON.parseObject(IOUtils.toString(in, StandardCharsets.UTF_8));
        }
    }

    /** The table of one row type, filled on first use from the seed key named after the type. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Table<T> of(Class<T> type) {
        return (Table<T>) tables.computeIfAbsent(type, key -> {
            Table<T> table = new Table<>();
            JSONArray rows = seed.getJSONArray(type.getSimpleName());
            if (rows != null) {
                table.load(rows.toJavaList(type));
            }
            return table;
        });
    }
}
