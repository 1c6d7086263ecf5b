/* Stand-in backend (stubs/): one in-memory table of the platform's database. */
package com.yn.bbc.server.common.store;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;
import com.yn.bbc.server.common.api.dto.response.data.PageData;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

public class Table<T> {
    private final Map<Long, T> rows = new LinkedHashMap<>();
    private long lastId;

    /** Gives the row the next id, and the time to an empty createTime or createdTime, and stores it. */
    public synchronized T save(T row) {
        BeanWrapper wrapper = bean(row);
        wrapper.setPropertyValue("id", ++lastId);
        for (String time : new String[] {"createTime", "createdTime"}) {
            if (wrapper.isWritableProperty(time) && wrapper.getPropertyValue(time) == null) {
                wrapper.setPropertyValue(time, new Date());
            }
        }
        rows.put(lastId, row);
        return row;
    }

    public synchronized T get(Long id) {
        return id == null ? null : rows.get(id);
    }

    /** Copies the non-null properties of changes onto the stored row with the same id. */
    public synchronized T update(Object changes) {
        BeanWrapper source = bean(changes);
        T row = get((Long) source.getPropertyValue("id"));
        if (row != null) {
            BeanWrapper target = bean(row);
            for (PropertyDescriptor property : source.getPropertyDescriptors()) {
                String name = property.getName();
                Object value = source.isReadableProperty(name) ? source.getPropertyValue(name) : null;
                if (value != null && target.isWritableProperty(name)) {
                    target.setPropertyValue(name, value);
                }
            }
        }
        return row;
    }

    public synchronized boolean remove(Long id) {
        return id != null && rows.remove(id) != null;
    }

    /** The rows for which every filter holds, in id order. */
    public synchronized List<T> find(Filters filters) {
        return rows.values().stream().filter(row -> matches(row, filters)).collect(Collectors.toList());
    }

    /** Filters, then orders, then pages (pageNum from 1; no pageSize means all rows). */
    public PageData<T> query(QueryDTO query) {
        List<T> found = find(query.getFilters());
        for (OrderBy orderBy : query.getOrderBys()) {
            Comparator<T> order = Comparator.comparing(row -> (Comparable) value(row, orderBy.getField()),
                    Comparator.nullsLast(Comparator.naturalOrder()));
            found.sort(orderBy.isDesc() ? order.reversed() : order);
        }
        PageData<T> page = new PageData<>();
        page.setTotalCount((long) found.size());
        page.setPageNum(query.getPageNum() == null ? 1 : query.getPageNum());
        page.setPageSize(query.getPageSize());
        if (query.getPageSize() != null) {
            int from = Math.min(found.size(), (page.getPageNum() - 1) * query.getPageSize());
            found = found.subList(Math.max(0, from), Math.min(found.size(), from + query.getPageSize()));
        }
        page.setValues(new ArrayList<>(found));
        return page;
    }

    synchronized void load(List<T> seed) {
        for (T row : seed) {
            Long id = (Long) bean(row).getPropertyValue("id");
            rows.put(id, row);
            lastId = Math.max(lastId, id);
        }
    }

    private boolean matches(T row, Filters filters) {
        if (filters == null) {
            return true;
        }
        for (Filter filter : filters.getFilters()) {
            Object actual = value(row, filter.getField());
            Object wanted = filter.getValue();
            if (actual == null || wanted == null) {
                return false;
            }
            boolean holds;
            switch (filter.getOperator()) {
                case in:
                    holds = ((Collection<?>) wanted).stream().anyMatch(each -> compare(actual, each) == 0);
                    break;
                case greaterEqualsThan:
                    holds = compare(actual, wanted) >= 0;
                    break;
                case lessEqualsThan:
                    holds = compare(actual, wanted) <= 0;
                    break;
                default:
                    holds = compare(actual, wanted) == 0;
            }
            if (!holds) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object actual, Object wanted) {
        if (actual instanceof Number && wanted instanceof Number) {
            return new BigDecimal(actual.toString()).compareTo(new BigDecimal(wanted.toString()));
        }
        if (actual instanceof Comparable && actual.getClass().isInstance(wanted)) {
            return ((Comparable<Object>) actual).compareTo(wanted);
        }
        return actual.toString().equals(wanted.toString()) ? 0 : actual.toString().compareTo(wanted.toString());
    }

    /** A property by name; a snake_case name such as created_time is read as createdTime. */
    private static Object value(Object row, String field) {
        StringBuilder name = new StringBuilder();
        for (String part : field.split("_")) {
            name.append(name.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        BeanWrapper wrapper = bean(row);
        return wrapper.isReadableProperty(name.toString()) ? wrapper.getPropertyValue(name.toString()) : null;
    }

    private static BeanWrapper bean(Object row) {
        return PropertyAccessorFactory.forBeanPropertyAccess(row);
    }
}
