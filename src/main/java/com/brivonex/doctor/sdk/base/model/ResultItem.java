package com.brivonex.doctor.sdk.base.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A parsed reply of the legacy "action" API (see BeanUtils.convertJSONObject): a map of the JSON
 * object's members, where a nested object is a ResultItem and an array is a list of ResultItem
 * (objects) or plain values. source keeps the raw JSON text of the whole reply.
 */
public class ResultItem implements Serializable {

    public String source;

    private final Map<String, Object> values = new LinkedHashMap<>();

    public ResultItem() {
    }

    public void addValue(String key, Object value) {
        values.put(key, value);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public Set<String> keySet() {
        return values.keySet();
    }

    /** The member as text; null when absent or JSON null. */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The member as an int (numbers and numeric text); 0 when absent or not a number. */
    public int getIntValue(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value != null) {
            String text = String.valueOf(value).trim();
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(text);
                } catch (NumberFormatException ignored) {
                    return 0;
                }
            }
        }
        return 0;
    }

    public long getLongValue(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDoubleValue(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0d : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** True for JSON true, the text "true" or a non-zero number; false when absent. */
    public boolean getBooleanValue(String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value != null) {
            String text = String.valueOf(value).trim();
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        return false;
    }

    /**
     * As getBooleanValue(key), and also true when the member's text equals trueText (ignoring
     * case), e.g. getBooleanValue("ret", "ok") accepts both "ret": true and "ret": "ok".
     */
    public boolean getBooleanValue(String key, String trueText) {
        if (getBooleanValue(key)) {
            return true;
        }
        String text = getString(key);
        return text != null && trueText != null && trueText.equalsIgnoreCase(text.trim());
    }

    /** The nested object; null when absent or not an object. */
    public ResultItem getItem(String key) {
        Object value = values.get(key);
        return value instanceof ResultItem ? (ResultItem) value : null;
    }

    /**
     * The array's objects; null when absent. A single object is given as a one-element list.
     */
    @SuppressWarnings("unchecked")
    public List<ResultItem> getItems(String key) {
        Object value = values.get(key);
        if (value instanceof List) {
            List<ResultItem> items = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                if (o instanceof ResultItem) {
                    items.add((ResultItem) o);
                }
            }
            return items;
        }
        if (value instanceof ResultItem) {
            List<ResultItem> items = new ArrayList<>();
            items.add((ResultItem) value);
            return items;
        }
        return null;
    }

    /** The array's plain values as text; null when absent. */
    @SuppressWarnings("unchecked")
    public List<String> getStrings(String key) {
        Object value = values.get(key);
        if (value instanceof List) {
            List<String> items = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                items.add(o == null ? null : String.valueOf(o));
            }
            return items;
        }
        return null;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
