/* Stand-in backend (stubs/): the plain list/get/save/update/remove that many services share. */
package com.yn.bbc.server.common.store;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class TableService<T> {
    private final Class<T> type;
    @Autowired
    private Tables tables;

    protected TableService(Class<T> type) {
        this.type = type;
    }

    protected Table<T> table() {
        return tables.of(type);
    }

    protected <R> Table<R> table(Class<R> rowType) {
        return tables.of(rowType);
    }

    public ResponseDTO<PageData<T>> list(QueryDTO queryDTO) {
        return ResponseDTO.newInstance(table().query(queryDTO));
    }

    public ResponseDTO<T> get(Long id) {
        return ResponseDTO.newInstance(table().get(id));
    }

    public ResponseDTO<T> save(T row) {
        return ResponseDTO.newInstance(table().save(row));
    }

    public ResponseDTO<Integer> update(T row) {
        return ResponseDTO.newInstance(table().update(row) == null ? 0 : 1);
    }

    public ResponseDTO<Boolean> remove(Long id) {
        return ResponseDTO.newInstance(table().remove(id));
    }

    /** One page of the rows, each copied into the view type. */
    protected <R> PageData<R> page(QueryDTO queryDTO, Class<R> viewType) {
        PageData<T> rows = table().query(queryDTO);
        PageData<R> page = new PageData<>();
        BeanUtils.copyProperties(rows, page, "values");
        page.setValues(rows.getValues().stream().map(row -> copy(row, viewType)).collect(Collectors.toList()));
        return page;
    }

    /** Copies of the rows, each holding its children; a row whose parent is not among them is a root. */
    @SuppressWarnings("unchecked")
    protected List<T> tree(List<T> rows) {
        Map<Object, BeanWrapper> nodes = new LinkedHashMap<>();
        for (T row : rows) {
            BeanWrapper node = PropertyAccessorFactory.forBeanPropertyAccess(copy(row, type));
            node.setPropertyValue("children", new ArrayList<>());
            nodes.put(node.getPropertyValue("id"), node);
        }
        List<T> roots = new ArrayList<>();
        for (BeanWrapper node : nodes.values()) {
            BeanWrapper parent = nodes.get(node.getPropertyValue("parentId"));
            if (parent == null) {
                roots.add((T) node.getWrappedInstance());
            } else {
                ((List<Object>) parent.getPropertyValue("children")).add(node.getWrappedInstance());
            }
        }
        return roots;
    }

    protected static <R> R copy(Object row, Class<R> type) {
        R copy = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(row, copy);
        return copy;
    }
}
