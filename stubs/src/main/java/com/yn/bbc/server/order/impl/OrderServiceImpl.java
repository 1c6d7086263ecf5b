/* Stand-in backend (stubs/): the platform's order service, in memory. */
package com.yn.bbc.server.order.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.api.exception.BusinessException;
import com.yn.bbc.server.common.store.TableService;
import com.yn.bbc.server.order.api.dto.args.OrderDtoArgs;
import com.yn.bbc.server.order.api.dto.args.OrderItemDtoArgs;
import com.yn.bbc.server.order.api.dto.args.OrderPageRequestDTO;
import com.yn.bbc.server.order.api.entity.Order;
import com.yn.bbc.server.order.api.service.OrderService;
import com.yn.bbc.server.order.api.vo.OrderLogVo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.LongConsumer;

import org.springframework.stereotype.Service;

@Service("orderService")
public class OrderServiceImpl extends TableService<OrderDtoArgs> implements OrderService {

    public OrderServiceImpl() {
        super(OrderDtoArgs.class);
    }

    @Override
    public ResponseDTO<OrderDtoArgs> getById(Long id) {
        return get(id);
    }

    @Override
    public ResponseDTO<PageData<OrderDtoArgs>> page(OrderPageRequestDTO pageRequestDTO) {
        return list(pageRequestDTO);
    }

    @Override
    public synchronized ResponseDTO<Integer> update(Order order) {
        changeable(order.getId());
        table().update(order);
        return done(order.getId(), "update");
    }

    @Override
    public ResponseDTO<OrderDtoArgs> save(String shopMemo) {
        OrderDtoArgs order = new OrderDtoArgs();
        order.setBn("O" + System.currentTimeMillis());
        order.setShopMemo(shopMemo);
        order.setPayment(BigDecimal.ZERO);
        order.setPayedFee(BigDecimal.ZERO);
        order.setPostFee(BigDecimal.ZERO);
        order.setRefundFee(BigDecimal.ZERO);
        order.setStatus("active");
        order.setPayStatus("unpaid");
        order.setShipStatus("unshipped");
        table().save(order);
        log(order.getId(), "save");
        return ResponseDTO.newInstance(order);
    }

    @Override
    public synchronized ResponseDTO<Integer> pay(OrderDtoArgs orderDtoArgs) {
        OrderDtoArgs order = changeable(orderDtoArgs.getId());
        order.setPayedFee(order.getPayedFee().add(orderDtoArgs.getPayedFee()));
        order.setPaymentId(orderDtoArgs.getPaymentId());
        order.setPayStatus(order.getPayedFee().compareTo(order.getPayment()) >= 0 ? "paid" : "partPaid");
        return done(order.getId(), "pay");
    }

    /** Each item's sendnum rises by the given sendnum; no item may send more than its num. */
    @Override
    public synchronized ResponseDTO<Integer> deliver(OrderDtoArgs orderDtoArgs) {
        OrderDtoArgs order = changeable(orderDtoArgs.getId());
        for (OrderItemDtoArgs sent : orderDtoArgs.getOrderItemDtoArgs()) {
            if (item(order, sent).getSendnum() + sent.getSendnum() > item(order, sent).getNum()) {
                throw new BusinessException("sending more than item " + sent.getId() + " holds");
            }
        }
        for (OrderItemDtoArgs sent : orderDtoArgs.getOrderItemDtoArgs()) {
            item(order, sent).setSendnum(item(order, sent).getSendnum() + sent.getSendnum());
        }
        OrderDtoArgs changes = new OrderDtoArgs();
        changes.setId(order.getId());
        changes.setDeliveryId(orderDtoArgs.getDeliveryId());
        changes.setShopMemo(orderDtoArgs.getShopMemo());
        changes.setPostFee(orderDtoArgs.getPostFee());
        table().update(changes);
        order.setShipStatus(shipStatus(order));
        return done(order.getId(), "deliver");
    }

    /** Each item's sendnum falls by the given number; no item may return more than was sent. */
    @Override
    public synchronized ResponseDTO<Integer> returns(OrderDtoArgs orderDtoArgs) {
        OrderDtoArgs order = changeable(orderDtoArgs.getId());
        for (OrderItemDtoArgs returned : orderDtoArgs.getOrderItemDtoArgs()) {
            if (returned.getSendnum() > item(order, returned).getSendnum()) {
                throw new BusinessException("returning more than item " + returned.getId() + " sent");
            }
        }
        for (OrderItemDtoArgs returned : orderDtoArgs.getOrderItemDtoArgs()) {
            item(order, returned).setSendnum(item(order, returned).getSendnum() - returned.getSendnum());
        }
        if (orderDtoArgs.getShopMemo() != null) {
            order.setShopMemo(orderDtoArgs.getShopMemo());
        }
        order.setShipStatus(shipStatus(order));
        return done(order.getId(), "returns");
    }

    @Override
    public synchronized ResponseDTO<Integer> refund(String data) {
        JSONObject json = JSON.parseObject(data);
        OrderDtoArgs order = changeable(json.getLong("id"));
        BigDecimal refundFee = order.getRefundFee().add(json.getBigDecimal("refund"));
        if (refundFee.compareTo(order.getPayedFee()) > 0) {
            throw new BusinessException("refunding more than order " + order.getId() + " was paid");
        }
        order.setRefundFee(refundFee);
        order.setPayStatus("refunded");
        return done(order.getId(), "refund");
    }

    @Override
    public ResponseDTO<Integer> cancel(Long id) {
        return change(id, "cancel", order -> {
            if (!"unpaid".equals(order.getPayStatus()) || !"unshipped".equals(order.getShipStatus())) {
                throw new BusinessException("order " + id + " is paid or shipped");
            }
            order.setStatus("canceled");
        });
    }

    @Override
    public ResponseDTO<Integer> confirm(Long id) {
        return change(id, "confirm", order -> order.setStatus("confirmed"));
    }

    @Override
    public ResponseDTO<Integer> complete(Long id) {
        return change(id, "complete", order -> order.setStatus("finished"));
    }

    @Override
    public ResponseDTO<Integer> cancelConfirm(Long id) {
        return change(id, "cancelConfirm", order -> {
            if (!"confirmed".equals(order.getStatus())) {
                throw new BusinessException("order " + id + " is not confirmed");
            }
            order.setStatus("active");
        });
    }

    @Override
    public ResponseDTO<Integer> batch_cancel(Long[] ids) {
        return batch(Arrays.asList(ids), this::cancel);
    }

    @Override
    public ResponseDTO<Integer> batch_confirm(Long[] ids) {
        return batch(Arrays.asList(ids), this::confirm);
    }

    @Override
    public ResponseDTO<Integer> batch_complete(Long[] ids) {
        return batch(Arrays.asList(ids), this::complete);
    }

    @Override
    public ResponseDTO<Integer> orderMemo(Map<String, Object> map) {
        Long id = Long.valueOf(map.get("id").toString());
        return change(id, "orderMemo", order -> order.setShopMemo(map.get("memo").toString()));
    }

    @Override
    public ResponseDTO<Integer> batch_orderMemo(Map<String, Object> map) {
        return batch((Collection<?>) map.get("ids"), id -> change(id, "orderMemo", order -> order.setShopMemo(map.get("memo").toString())));
    }

    private synchronized ResponseDTO<Integer> change(Long id, String behavior, Consumer<OrderDtoArgs> change) {
        change.accept(changeable(id));
        return done(id, behavior);
    }

    /** Applies one change per id; an order that refuses is skipped. Answers how many changed. */
    private ResponseDTO<Integer> batch(Collection<?> ids, LongConsumer change) {
        int changed = 0;
        for (Object id : ids) {
            try {
                change.accept(Long.valueOf(id.toString()));
                changed++;
            } catch (BusinessException e) {
                // this order refused; the others go on
            }
        }
        return ResponseDTO.newInstance(changed);
    }

    /** The order, which must exist and be neither canceled nor finished. */
    private OrderDtoArgs changeable(Long id) {
        OrderDtoArgs order = table().get(id);
        if (order == null) {
            throw new BusinessException("no order " + id);
        }
        if ("canceled".equals(order.getStatus()) || "finished".equals(order.getStatus())) {
            throw new BusinessException("order " + id + " is " + order.getStatus());
        }
        return order;
    }

    private OrderItemDtoArgs item(Order order, OrderItemDtoArgs given) {
        OrderItemDtoArgs item = table(OrderItemDtoArgs.class).get(given.getId());
        if (item == null || !order.getId().equals(item.getOrderId())) {
            throw new BusinessException("order " + order.getId() + " has no item " + given.getId());
        }
        return item;
    }

    private String shipStatus(Order order) {
        List<OrderItemDtoArgs> items = table(OrderItemDtoArgs.class).find(new Filters().addEqualsTo("orderId", order.getId()));
        if (items.stream().allMatch(item -> item.getSendnum() >= item.getNum())) {
            return "shipped";
        }
        return items.stream().allMatch(item -> item.getSendnum() == 0) ? "unshipped" : "partShipped";
    }

    private ResponseDTO<Integer> done(Long orderId, String behavior) {
        log(orderId, behavior);
        return ResponseDTO.newInstance(1);
    }

    private void log(Long orderId, String behavior) {
        OrderLogVo log = new OrderLogVo();
        log.setOrderId(orderId);
        log.setBehavior(behavior);
        table(OrderLogVo.class).save(log);
    }
}
