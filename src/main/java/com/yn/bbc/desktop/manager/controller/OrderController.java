/*
 * Serves the back-office order pages and drives each order action by calling remote services for
 * orders, payments, refunds, stock and logistics. Read endpoints either fill a Spring Model for a
 * view template or return JSON, and they enrich each order line with the current SKU stock and
 * spec. Write endpoints usually save a supporting record first, such as a delivery note, payment,
 * refund, stock-in or return note, and then ask the order service to change the order. If that
 * later call throws, they delete the record they just saved and rethrow, so no half-finished
 * action is left behind. Batch endpoints run the single-order steps once per id and collect the
 * ids that failed into a message string.
 */
package com.yn.bbc.desktop.manager.controller;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yn.bbc.desktop.manager.annotation.Log;
import com.yn.bbc.desktop.manager.utils.TransformationUtils;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.api.exception.BusinessException;
import com.yn.bbc.server.member.api.MemberService;
import com.yn.bbc.server.member.api.dto.account.AccountForm;
import com.yn.bbc.server.member.api.dto.member.MemberInfoDTO;
import com.yn.bbc.server.order.api.dto.args.OrderDtoArgs;
import com.yn.bbc.server.order.api.dto.args.OrderItemDtoArgs;
import com.yn.bbc.server.order.api.dto.args.OrderLogPageRequestDtoArgs;
import com.yn.bbc.server.order.api.dto.args.OrderPageRequestDTO;
import com.yn.bbc.server.order.api.entity.Order;
import com.yn.bbc.server.order.api.service.OrderItemService;
import com.yn.bbc.server.order.api.service.OrderLogService;
import com.yn.bbc.server.order.api.service.OrderService;
import com.yn.bbc.server.order.api.vo.OrderItemVo;
import com.yn.bbc.server.order.api.vo.OrderLogVo;
import com.yn.bbc.server.payment.api.dto.args.PaymentArgs;
import com.yn.bbc.server.payment.api.dto.args.RefundArgs;
import com.yn.bbc.server.payment.api.dto.args.enums.PaymentStatus;
import com.yn.bbc.server.payment.api.dto.args.enums.PaymentType;
import com.yn.bbc.server.payment.api.dto.args.enums.RefundReason;
import com.yn.bbc.server.payment.api.dto.args.enums.RefundStatus;
import com.yn.bbc.server.payment.api.dto.args.enums.RefundType;
import com.yn.bbc.server.payment.api.service.PaymentService;
import com.yn.bbc.server.payment.api.service.RefundService;
import com.yn.bbc.server.product.api.dto.args.ProductStockInDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductStockInSkuDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductStockOutDtoArgs;
import com.yn.bbc.server.product.api.dto.args.ProductStockOutSkuDtoArgs;
import com.yn.bbc.server.product.api.entity.ProductStockIn;
import com.yn.bbc.server.product.api.enums.StockInEnym;
import com.yn.bbc.server.product.api.enums.StockOutEnym;
import com.yn.bbc.server.product.api.service.ProductPropService;
import com.yn.bbc.server.product.api.service.ProductSkuService;
import com.yn.bbc.server.product.api.service.ProductStockInService;
import com.yn.bbc.server.product.api.service.ProductStockOutService;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDeliveryDetailDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDeliverydDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDeliverydPageRequestDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticDlycorpDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticReturnDetailDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticReturnDtoArgs;
import com.yn.bbc.server.system.api.logistic.dto.args.LogisticReturnPageRequestDtoArgs;
import com.yn.bbc.server.system.api.logistic.entity.LogisticDelivery;
import com.yn.bbc.server.system.api.logistic.entity.LogisticReturn;
import com.yn.bbc.server.system.api.logistic.service.LogisticDeliveryDetailService;
import com.yn.bbc.server.system.api.logistic.service.LogisticDeliveryService;
import com.yn.bbc.server.system.api.logistic.service.LogisticDlycorpService;
import com.yn.bbc.server.system.api.logistic.service.LogisticReturnDetailService;
import com.yn.bbc.server.system.api.logistic.service.LogisticReturnService;
import com.yn.bbc.server.system.api.logistic.vo.DeliveryVo;
import com.yn.bbc.server.system.api.logistic.vo.ReturnVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Stateless Spring MVC controller, so one instance serves all requests at once; every endpoint
 * path sits under /trade/order.
 */
@Controller
@RequestMapping("/trade/order")
public class OrderController {

    /**
     * Remote service beans injected by bean name; the name must match a defined bean or the
     * context fails to start.
     */
    @Resource(name = "orderService")
    OrderService orderService;
    @Resource(name = "orderItemService")
    OrderItemService orderItemService;
    @Resource(name = "orderLogService")
    OrderLogService orderLogService;
    @Resource(name = "productPropService")
    ProductPropService productPropService;
    @Resource(name = "productSkuService")
    ProductSkuService productSkuService;
    @Resource(name = "logisticDlycorpService")
    LogisticDlycorpService logisticDlycorpService;
    @Resource(name = "productStockOutService")
    ProductStockOutService productStockOutService;
    @Resource(name = "productStockInService")
    ProductStockInService productStockInService;
    @Resource(name = "logisticDeliveryService")
    LogisticDeliveryService logisticDeliveryService;
    @Resource(name = "logisticDeliveryDetailService")
    LogisticDeliveryDetailService logisticDeliveryDetailService;
    @Resource(name = "logisticReturnService")
    LogisticReturnService logisticReturnService;
    @Resource(name = "logisticReturnDetailService")
    LogisticReturnDetailService logisticReturnDetailService;

    /**
     * These three services are injected by type rather than by name, so exactly one bean of each
     * type must exist.
     */
    @Autowired
    private MemberService memberService;
    @Autowired
    private PaymentService paymentService;
    @Autowired
    private RefundService refundService;

    /**
     * Returns only the view name; the page gets no model data from here.
     */
    @RequestMapping(value = "/add")
    public String add() {

        return "order/add";
    }

    /**
     * Builds the order detail page; the order lines are loaded before the order itself is checked,
     * so an unknown id still costs those lookups before the exception.
     */
    @RequestMapping(value = "/view/{id}")
    public String view(Model model,@PathVariable Long id) {

        /************************订单明细************************/
        List<OrderItemVo> orderItemVos = new ArrayList<>();
        // Each line is copied into a new OrderItemVo, so setting store and spec never touches the
        // objects the service returned.
        ResponseDTO<List<OrderItemVo>> responseDTO = orderItemService.getOrderItems(id);

        // A null list (no lines, or a failed call) leaves orderItemVos empty instead of throwing.
        if (responseDTO.getData() != null) {
            for (OrderItemVo orderItemVo : responseDTO.getData()) {
                OrderItemVo orderItem = new OrderItemVo();

                BeanUtils.copyProperties(orderItemVo,orderItem);

                // Two remote calls per line, so a ten-line order makes twenty calls; a null stock
                // or spec result is stored as is.
                ResponseDTO<Integer> stock = productSkuService.getStockById(orderItem.getSkuId());
                orderItem.setStore(stock.getData());
                ResponseDTO<String> spec = productSkuService.getSpecBySkuId(orderItem.getSkuId());
                orderItem.setSpec(spec.getData());
                orderItemVos.add(orderItem);
            }
        }
        model.addAttribute("orderItems",orderItemVos);

        /************************订单详情************************/
        ResponseDTO<OrderDtoArgs> orderDto = orderService.getById(id);
        // A missing order aborts the view with a BusinessException whose message carries the id.
        if(null==orderDto.getData()){
            throw new BusinessException("no order "+id);
        }
        // An AND filter with no conditions, so listByQuery returns every courier for the
        // template's dropdown.
        Filters filters = Filters.newAndFilters();
        QueryDTO queryDTO = new QueryDTO(filters);
        model.addAttribute("logisticDlycorp",logisticDlycorpService.listByQuery(queryDTO));
        model.addAttribute("member", memberService.getMemberInfoById(orderDto.getData().getMemberId()));
        // The whole ResponseDTO is put under "order", not its data, so the template must read
        // order.data; "orderItems" and "member" are set the same way from their own calls.
        model.addAttribute("order",orderDto);
        model.addAttribute("orderLog",orderLogService.getByOrderId(id));

        return "order/view";
    }

    /**
     * Spring binds the Order fields from the request parameters; the service's result is returned
     * as JSON unchanged.
     */
    @RequestMapping(value = "/update")
    @ResponseBody
    @Log(description = "修改订单")
    public ResponseDTO<Integer> update(Order order) {
       return orderService.update(order);
    }

    /**
     * Same per-line enrichment as view, returned as JSON; the stock and spec lookups use the
     * source line's skuId, which the copy gives the same value.
     */
    @RequestMapping(value = "/getItemList")
    @ResponseBody
    public List<OrderItemVo> getItemList(Long id) {

        List<OrderItemVo> orderItemVos = new ArrayList<>();
        ResponseDTO<List<OrderItemVo>> responseDTO = orderItemService.getOrderItems(id);
        if (responseDTO.getData() != null) {
            for (OrderItemVo orderItemVo : responseDTO.getData()) {
                OrderItemVo orderItem = new OrderItemVo();

                BeanUtils.copyProperties(orderItemVo,orderItem);
                ResponseDTO<Integer> stock = productSkuService.getStockById(orderItemVo.getSkuId());
                orderItem.setStore(stock.getData());
                ResponseDTO<String> spec = productSkuService.getSpecBySkuId(orderItemVo.getSkuId());
                orderItem.setSpec(spec.getData());
                orderItemVos.add(orderItem);
            }
        }

        return orderItemVos;
    }

    /**
     * Only names the list template; its rows are fetched later through /page.
     */
    @RequestMapping(value = "/view")
    public String index() {

        return "order/list";
    }

    /**
     * Sends a fixed text to orderService.save and writes an empty response body.
     */
    @RequestMapping("/save")
    @ResponseBody
    public void save() {
        orderService.save("测试订单新增==========================================");
    }
    /**
     * Builds one stock-out document listing every line of order oid with its full ordered quantity
     * (num), then inserts it.
     */
    private void stockOut(Long oid){
        ResponseDTO<List<OrderItemDtoArgs>> responseDTO = orderItemService.getItems(oid);

        ProductStockOutDtoArgs productStockOutDtoArgs = new ProductStockOutDtoArgs();
        List<ProductStockOutSkuDtoArgs> stockOutSkuDtoArgs = new ArrayList<>();
        // Admin id 0 and a number made of "tso" plus the current epoch milliseconds; two calls in
        // the same millisecond get the same number.
        Long adminId =0l;
        Long time = new Date().getTime();
        String bn = "tso"+time.toString();
        productStockOutDtoArgs.setBn(bn);
        productStockOutDtoArgs.setType(StockOutEnym.order);
        productStockOutDtoArgs.setAdminId(adminId);
        // No null check on getData(), so a failed item lookup throws a NullPointerException here.
        for (OrderItemDtoArgs orderItemDto:responseDTO.getData()) {
            ProductStockOutSkuDtoArgs stockOutSkuDtoArg = new ProductStockOutSkuDtoArgs();
            stockOutSkuDtoArg.setSkuId(orderItemDto.getSkuId());
            stockOutSkuDtoArg.setQuantity(orderItemDto.getNum());
            stockOutSkuDtoArgs.add(stockOutSkuDtoArg);
        }
        productStockOutDtoArgs.setStockOutSkuDtoArgs(stockOutSkuDtoArgs);
        productStockOutService.insert(productStockOutDtoArgs);
    }
    /**
     * Mirror of stockOut: the same per-line quantities go back in as a stock-in of type buy, with
     * the same "tso" numbering.
     */
    private void stockIn(Long oid){
        ResponseDTO<List<OrderItemDtoArgs>> responseDTO = orderItemService.getItems(oid);

        ProductStockInDtoArgs productStockInDtoArgs = new ProductStockInDtoArgs();
        List<ProductStockInSkuDtoArgs> stockInSkuDtoArgs = new ArrayList<>();
        Long adminId =0l;
        Long time = new Date().getTime();
        String bn = "tso"+time.toString();
        productStockInDtoArgs.setBn(bn);
        productStockInDtoArgs.setType(StockInEnym.buy);
        productStockInDtoArgs.setAdminId(adminId);
        for (OrderItemDtoArgs orderItemDto:responseDTO.getData()) {
            ProductStockInSkuDtoArgs stockInSkuDtoArg = new ProductStockInSkuDtoArgs();
            stockInSkuDtoArg.setSkuId(orderItemDto.getSkuId());
            stockInSkuDtoArg.setQuantity(orderItemDto.getNum());
            stockInSkuDtoArgs.add(stockInSkuDtoArg);
        }
        productStockInDtoArgs.setStockInSkuDtoArgs(stockInSkuDtoArgs);
        productStockInService.insert(productStockInDtoArgs);
    }
    /**
     * 发货
     * 1、生成发货单和发货单明细
     * 2、修改订单
     */
    @RequestMapping(value = "/deliver")
    @ResponseBody
    @Log(description = "订单发货,生成物流单,修改订单状态")
    public ResponseDTO<Integer> deliver(String data){
        // data is one JSON object: header fields, an "id" for the order, and an "item" array
        // holding one JSON-encoded entry per line to ship.
        try{
            JSONObject json = JSON.parseObject(data);
            OrderDtoArgs orderDtoArgs = new OrderDtoArgs();
            //备注
            String memo = TransformationUtils.objToString(json.get("memo"));
            //物流号
            String logiNo = TransformationUtils.objToString(json.get("logiNo"));
            //快递费
            BigDecimal postFee = TransformationUtils.objToBigDecimal(json.get("postFee"));
            String receiverName = TransformationUtils.objToString(json.get("receiverName"));
            // id is required; a missing or non-numeric value makes parseLong throw and nothing is
            // saved.
            Long orderId = Long.parseLong(TransformationUtils.objToString(json.get("id")));
            String receiverMobile = TransformationUtils.objToString(json.get("receiverMobile"));
            String receiverIdcard = TransformationUtils.objToString(json.get("receiverIdcard"));
            String receiverAddress = TransformationUtils.objToString(json.get("receiverAddress"));

            // "item" is turned back into a string and parsed as an array of maps, so each row is
            // read by key, not by a typed class.
            List<Map> logisticDeliveryDetails = JSON.parseArray(TransformationUtils.objToString(json.get("item")),Map.class);

            LogisticDeliverydDtoArgs logisticDeliverydDtoArgs = new LogisticDeliverydDtoArgs();
            logisticDeliverydDtoArgs.setOid(orderId);
            logisticDeliverydDtoArgs.setPostFee(postFee);
            logisticDeliverydDtoArgs.setLogiNo(logiNo);
            logisticDeliverydDtoArgs.setReceiverName(receiverName);
            logisticDeliverydDtoArgs.setReceiverMobile(receiverMobile);
            logisticDeliverydDtoArgs.setReceiverIdcard(receiverIdcard);
            logisticDeliverydDtoArgs.setReceiverAddress(receiverAddress);
            logisticDeliverydDtoArgs.setMemo(memo);

            List<LogisticDeliveryDetailDtoArgs> logisticDeliveryDetailDtoArgs =new ArrayList<>();

            List<OrderItemDtoArgs> orderItemDtoArgs = new ArrayList<>();

            // Every row feeds two lists built in step: a delivery-note detail and an order-item
            // change that carries the same sendnum.
            for (Map map:logisticDeliveryDetails) {
                //订单商品id
                Long skuId = Long.parseLong(TransformationUtils.objToString(map.get("itemskuId")));
                Long itemId = Long.parseLong(TransformationUtils.objToString(map.get("itemId")));
                // 物流单中的发货数量
                BigDecimal sendNum = TransformationUtils.objToBigDecimal(map.get("sendnum"));
                // A row with sendnum equal to zero is left off both lists; compareTo is used, so 0
                // and 0.00 both count as zero, for example a row of 0.00 is skipped while 2 gives
                // a detail of 2.0.
                if(sendNum.compareTo(BigDecimal.ZERO)==0){
                    continue;
                }
                LogisticDeliveryDetailDtoArgs deliveryDetailDtoArgs = new LogisticDeliveryDetailDtoArgs();
                deliveryDetailDtoArgs.setSkuBn(TransformationUtils.objToString(map.get("bn")));
                deliveryDetailDtoArgs.setSkuTitle(TransformationUtils.objToString(map.get("title")));
                deliveryDetailDtoArgs.setSkuId(skuId);
                deliveryDetailDtoArgs.setItemId(itemId);
                // Quantities go to the DTOs as double; BigDecimal only holds them while they are
                // parsed and compared.
                deliveryDetailDtoArgs.setNumber(sendNum.doubleValue());
                logisticDeliveryDetailDtoArgs.add(deliveryDetailDtoArgs);

                OrderItemDtoArgs orderItemDto = new OrderItemDtoArgs();
                orderItemDto.setSkuId(skuId);
                orderItemDto.setSendnum(sendNum.doubleValue());
                // The order item is matched by this id, while skuId is sent along only as data.
                orderItemDto.setId(itemId);//通过ID进行修改
                orderItemDtoArgs.add(orderItemDto);

            }

            logisticDeliverydDtoArgs.setDeliveryDetailDtoArgs(logisticDeliveryDetailDtoArgs);

            // The delivery note and its details are saved first, because the order update needs
            // the new delivery id.
            ResponseDTO<LogisticDelivery> responseDelivery = logisticDeliveryService.saveLogisticDeliveryAndDetail(logisticDeliverydDtoArgs);
            // A save that returns no data ends the request with a null body, and the order is not
            // touched.
            if(null==responseDelivery.getData()){
                return null;
            }
            //更新订单信息
            orderDtoArgs.setId(orderId);
            orderDtoArgs.setShopMemo(memo);
            orderDtoArgs.setPostFee(postFee);
            // Links the order to the delivery note just saved.
            orderDtoArgs.setDeliveryId(responseDelivery.getData().getId());
            orderDtoArgs.setOrderItemDtoArgs(orderItemDtoArgs);
            // If the order service throws, the delivery note is deleted before the exception goes
            // on, so no note is left pointing at an order that never changed.
            try{
                orderService.deliver(orderDtoArgs);
            }catch (Exception e){
                logisticDeliveryService.delete_delivery(responseDelivery.getData().getId());
                throw e;
            }
            return ResponseDTO.newInstance(1);
        } catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * 合并发货
     */
    @RequestMapping(value = "/batch_deliver")
    @ResponseBody
    @Log(description = "订单合并发货:订单生成发货单,订单改变订单状态")
    public String batch_deliver(Long[] ids){
        // num counts orders shipped, status turns false after the first failure, and sb collects
        // the failed ids, each followed by a comma.
        Integer num=0;
        String mess="";
        Boolean status = true;
        StringBuilder sb = new StringBuilder();
        // Each order is handled on its own: a failure is recorded and the loop moves on, and
        // orders already shipped stay shipped.
        for (Long orderId:ids) {
            OrderDtoArgs orderDtoArgs = new OrderDtoArgs();

            LogisticDeliverydDtoArgs logisticDeliverydDtoArgs = new LogisticDeliverydDtoArgs();
            logisticDeliverydDtoArgs.setOid(orderId);

            List<LogisticDeliveryDetailDtoArgs> logisticDeliveryDetailDtoArgs =new ArrayList<>();

            List<OrderItemDtoArgs> orderItemDtoArgs = new ArrayList<>();
            // Quantities come from the stored lines instead of the request, so every line ships
            // whatever is still open; no null check on getData().
            ResponseDTO<List<OrderItemDtoArgs>> dto = orderItemService.getItems(orderId);
            for (OrderItemDtoArgs orderItemDto:dto.getData()) {
                Long skuId = orderItemDto.getSkuId();
                // Open quantity is ordered minus already sent, e.g. num 5 and sendnum 2 give a
                // detail and an item update of 3.
                BigDecimal sendNum = new BigDecimal(orderItemDto.getNum()).subtract(new BigDecimal(orderItemDto.getSendnum()));
                // Only lines that are fully sent (difference zero) are skipped; an order whose
                // lines are all sent still gets a delivery note with no details.
                if(sendNum.compareTo(BigDecimal.ZERO)==0){
                    continue;
                }
                LogisticDeliveryDetailDtoArgs deliveryDetailDtoArgs = new LogisticDeliveryDetailDtoArgs();
                deliveryDetailDtoArgs.setSkuBn(orderItemDto.getBn());
                deliveryDetailDtoArgs.setSkuTitle(orderItemDto.getTitle());
                deliveryDetailDtoArgs.setSkuId(skuId);
                deliveryDetailDtoArgs.setItemId(orderItemDto.getId());
                deliveryDetailDtoArgs.setNumber(sendNum.doubleValue());
                logisticDeliveryDetailDtoArgs.add(deliveryDetailDtoArgs);

                OrderItemDtoArgs itemDto = new OrderItemDtoArgs();
                itemDto.setSkuId(skuId);
                itemDto.setSendnum(sendNum.doubleValue());
                itemDto.setId(orderItemDto.getId());//通过ID进行修改
                orderItemDtoArgs.add(itemDto);
            }

            logisticDeliverydDtoArgs.setDeliveryDetailDtoArgs(logisticDeliveryDetailDtoArgs);

            // Same order as deliver: save the note first, then update the order with its id.
            ResponseDTO<LogisticDelivery> responseDelivery = logisticDeliveryService.saveLogisticDeliveryAndDetail(logisticDeliverydDtoArgs);
            // A failed save marks the order failed, and it never reaches orderService.deliver.
            if(null==responseDelivery.getData()){
                sb.append(orderId+",");
                status = false;
                continue;
            }
            //更新订单信息
            orderDtoArgs.setId(orderId);
            System.out.println("oid:"+orderId);
            System.out.println("responseDelivery"+responseDelivery.getData().getId());
            orderDtoArgs.setDeliveryId(responseDelivery.getData().getId());
            orderDtoArgs.setOrderItemDtoArgs(orderItemDtoArgs);
            // If deliver throws, this order's note is deleted and the order is reported as failed;
            // the exception is not rethrown.
            try{
                orderService.deliver(orderDtoArgs);
            }catch (Exception e){
                logisticDeliveryService.delete_delivery(responseDelivery.getData().getId());
                sb.append(orderId+",");
                status = false;
                continue;
            }
            num++;
        }

        // An empty ids array leaves status true and returns this success text.
        mess = "发货成功";

        // Runs only after a failure, so sb is not empty and dropping its last character removes
        // the trailing comma; e.g. ids 5, 6, 7 with 6 failing give a count of 2 and the list "6".
        if(!status){
            mess=num+"张订单发货成功,这些订单:"+sb.substring(0,sb.length()-1)+"发货失败";
        }

        return mess;
    }
    /**
     * Records a payment that is already successful and then marks it on the order; data is a JSON
     * object holding the amount, bank details, order number (obn) and order "id".
     */
    @RequestMapping(value = "/pay")
    @ResponseBody
    @Log(description = "订单付款:生成付款单,改变订单状态")
    public ResponseDTO<Integer> pay(String data){
        JSONObject json = JSON.parseObject(data);
        Date date = new Date();
        // Millisecond timestamp, used both in the payment sn ("payment" plus millis) and as the
        // finish time.
        Long sn = date.getTime();

        PaymentArgs paymentArgs = new PaymentArgs();
        BigDecimal payedFee = TransformationUtils.objToBigDecimal(json.get("payedFee"));
        paymentArgs.setAccountOfBeneficiary(TransformationUtils.objToString(json.get("accountOfBeneficiary")));
        paymentArgs.setMemo(TransformationUtils.objToString(json.get("memo")));
        paymentArgs.setPayWay(TransformationUtils.objToString(json.get("payWay")));
        paymentArgs.setMoney(payedFee);
        paymentArgs.setBankOfBeneficiary(TransformationUtils.objToString(json.get("bank")));
        // The payment is saved with status succ and type payment at once; nothing here waits on an
        // outside payment step.
        paymentArgs.setStatus(PaymentStatus.succ);
        paymentArgs.setPaymentType(PaymentType.payment);
        paymentArgs.setFinishedTime(date);
        paymentArgs.setTradeNo(TransformationUtils.objToString(json.get("obn")));//订单编号
        // Two payments made in the same millisecond get the same sn.
        paymentArgs.setSn("payment"+sn.toString());
        paymentArgs.setShopId(0l);
        paymentArgs.setUserId(0l);
        paymentArgs.setUserName("当前会员名");
        paymentArgs.setOperatorId(0l);
        paymentArgs.setOperatorName("操作人");

        ResponseDTO<PaymentArgs> responseDTO = paymentService.save(paymentArgs);

        // The order is only updated once the payment has been saved and has returned its id.
        if(null!=responseDTO.getData()){
            OrderDtoArgs orderDtoArgs = new OrderDtoArgs();
            orderDtoArgs.setId(Long.parseLong(TransformationUtils.objToString(json.get("id"))));
            orderDtoArgs.setPayedFee(payedFee);
            orderDtoArgs.setPaymentId(responseDTO.getData().getId());
            // "id" is parsed inside the try, so a missing order id also removes the payment before
            // the exception goes on.
            try{
                orderService.pay(orderDtoArgs);
                return ResponseDTO.newInstance(1);
            }catch (Exception e){
                paymentService.remove(responseDTO.getData().getId());
                throw e;
            }

        }else{
            // A failed payment save gives a null body instead of an error response.
            return null ;
        }

    }

    /**
     * 合并付款
     */
    @RequestMapping(value = "/batch_pay")
    @ResponseBody
    @Log(description = "订单合并付款:订单生成付款单,订单改变订单状态")
    public String batch_pay(Long[] ids){
        // sb lists failures by order number (bn) when the order was found, or by raw id when it
        // was not.
        StringBuilder sb = new StringBuilder();
        String mess = null;
        Boolean status = true;
        Integer num=0;
        for (Long orderId:ids) {
            // Reads each order first, since the amount to pay comes from its stored totals.
            ResponseDTO<OrderDtoArgs> dto = orderService.getById(orderId);
            if(null!=dto.getData()){
                OrderDtoArgs dtoArgs = dto.getData();
                Date date = new Date();
                Long sn = date.getTime();
                PaymentArgs paymentArgs = new PaymentArgs();
                // Pays the rest of the balance: payment total minus amount already paid, e.g.
                // 100.00 - 30.00 records 70.00.
                BigDecimal payedFee = dtoArgs.getPayment().subtract(dtoArgs.getPayedFee());
                paymentArgs.setPayWay("线下支付");
                paymentArgs.setMoney(payedFee);
                paymentArgs.setStatus(PaymentStatus.succ);
                paymentArgs.setPaymentType(PaymentType.payment);
                paymentArgs.setFinishedTime(date);
                paymentArgs.setTradeNo(dtoArgs.getBn());//订单编号
                paymentArgs.setSn("payment"+sn.toString());
                paymentArgs.setShopId(0l);
                paymentArgs.setUserId(0l);
                paymentArgs.setUserName("当前会员名");
                paymentArgs.setOperatorId(0l);
                paymentArgs.setOperatorName("操作人");
                // Each order gets its own payment record, with a fixed pay method and no bank or
                // account details.
                ResponseDTO<PaymentArgs> responseDTO = paymentService.save(paymentArgs);
                if(null!=responseDTO.getData()){
                    OrderDtoArgs orderDtoArgs = new OrderDtoArgs();
                    orderDtoArgs.setId(dtoArgs.getId());
                    orderDtoArgs.setPayedFee(payedFee);
                    orderDtoArgs.setPaymentId(responseDTO.getData().getId());
                    // If pay throws, only this order's payment is removed; earlier orders in the
                    // loop stay paid.
                    try{
                        orderService.pay(orderDtoArgs);
                    }catch (Exception e){
                        paymentService.remove(responseDTO.getData().getId());
                        sb.append(dtoArgs.getBn()+",");
                        status = false;
                        continue;
                    }
                    num++;
                }else{
                    // The payment could not be saved, so the order is reported as failed and left
                    // unchanged.
                    sb.append(dtoArgs.getBn()+",");
                    status = false;
                }
            }else{
                // The order could not be read; its raw id goes into the failure list.
                sb.append(orderId+",");
                status = false;
            }

        }
        mess = "支付成功";

        // Same message building as batch_deliver: success count, then the failed keys without the
        // trailing comma.
        if(!status){
            mess=num+"张订单支付成功,这些订单:"+sb.substring(0,sb.length()-1)+"支付失败";
        }

        return mess;
    }
    /**
     * 退货
     */

    @RequestMapping(value = "/returns")
    @ResponseBody
    @Log(description = "订单退货,生成退货单入库单,商品添加库存,修改订单状态")
    public ResponseDTO<Integer> returns(String data){
        // Three steps in order: a stock-in for the returned quantities, a return note, then the
        // order update; each later step undoes the earlier ones when it throws.
        JSONObject json = JSON.parseObject(data);

        //生成入库单信息
        Long orderId = Long.parseLong(TransformationUtils.objToString(json.get("id")));
        // The order read result is used only inside the return-note try, where getData() is
        // dereferenced, so a missing order removes the stock-in there.
        ResponseDTO<OrderDtoArgs> responseDTO = orderService.getById(orderId);
        // The stock-in is inserted before any of the return-note work, outside every try, so its
        // own failure leaves nothing to undo.
        ProductStockInDtoArgs productStockInDtoArgs = new ProductStockInDtoArgs();
        List<ProductStockInSkuDtoArgs> stockInSkuDtoArgs = new ArrayList<>();
        Long adminId =0l;
        Long time = new Date().getTime();
        // time is reused below for the return note number "R" plus millis, so both documents share
        // one timestamp.
        String bn = "tso"+time.toString();
        productStockInDtoArgs.setBn(bn);
        productStockInDtoArgs.setType(StockInEnym.buy);
        productStockInDtoArgs.setAdminId(adminId);
        // Parsed once and read twice: first for stock-in quantities, then for the return details.
        List<Map> logisticReturnDetails = JSON.parseArray(TransformationUtils.objToString(json.get("item")),Map.class);

        for (Map map:logisticReturnDetails) {
            ProductStockInSkuDtoArgs stockInSkuDtoArg = new ProductStockInSkuDtoArgs();
            stockInSkuDtoArg.setSkuId(Long.parseLong(TransformationUtils.objToString(map.get("itemskuId"))));
            stockInSkuDtoArg.setQuantity(TransformationUtils.objToBigDecimal(map.get("returnnum")).doubleValue());
            stockInSkuDtoArgs.add(stockInSkuDtoArg);
        }
        productStockInDtoArgs.setStockInSkuDtoArgs(stockInSkuDtoArgs);
        // A stock-in that returns no data is not treated as an error; the steps after it still
        // run.
        ResponseDTO<ProductStockIn> responseStockIn = productStockInService.insert(productStockInDtoArgs);

        //生成退货单信息
        ResponseDTO<LogisticReturn> responseReturn = ResponseDTO.newInstance(null);
        // Declared outside the try because the order update after the try sends these line
        // changes.
        List<OrderItemDtoArgs> orderItemDtoArgs = new ArrayList<>();
        // Any failure while building or saving the return note deletes the stock-in (if it was
        // created) and rethrows.
        try{
            LogisticReturnDtoArgs logisticReturnDtoArgs = new LogisticReturnDtoArgs();
            OrderDtoArgs orderDtoArgs = responseDTO.getData();
            Long memberId = orderDtoArgs.getMemberId();
            // The member's login account becomes the member name on the return note; no null check
            // on the account data.
            ResponseDTO<AccountForm> accountFormDTO = memberService.getAccountFormDataById(memberId);
            String logiNo = TransformationUtils.objToString(json.get("logiNo"));
            String memo = TransformationUtils.objToString(json.get("memo"));


            logisticReturnDtoArgs.setMemberId(memberId);
            logisticReturnDtoArgs.setMemberName(accountFormDTO.getData().getLoginAccount());
            // Return number is "R" plus the same millisecond value as the stock-in number.
            logisticReturnDtoArgs.setBn("R"+time.toString());
            logisticReturnDtoArgs.setOid(orderId);
            logisticReturnDtoArgs.setObn(orderDtoArgs.getBn());
            logisticReturnDtoArgs.setAftersalesid(0l);
            logisticReturnDtoArgs.setLogiNo(logiNo);
            logisticReturnDtoArgs.setMemo(memo);
            logisticReturnDtoArgs.setOpId(0l);
            logisticReturnDtoArgs.setOpName("超级管理员");
            logisticReturnDtoArgs.setSellerId("小卖部");
            logisticReturnDtoArgs.setShopId(49l);

            // Courier fields are filled only when dlycorpId is present and not empty; a null value
            // fails the second test, so parseLong never sees it.
            if(!"".equals(TransformationUtils.objToString(json.get("dlycorpId")))&&null!=TransformationUtils.objToString(json.get("dlycorpId"))){
                Long dlycorpId = Long.parseLong(TransformationUtils.objToString(json.get("dlycorpId")));
                ResponseDTO<LogisticDlycorpDtoArgs> logisticDlycorpDto = logisticDlycorpService.getById(dlycorpId);
                logisticReturnDtoArgs.setDlycorpId(dlycorpId);
                logisticReturnDtoArgs.setDlycorpName(logisticDlycorpDto.getData().getCorpName());
            }

            List<LogisticReturnDetailDtoArgs> logisticReturnDetailDtoArgs = new ArrayList<>();


            // Each row gives one return-note detail and one order-item change keyed by item id.
            for (Map map:logisticReturnDetails) {
                LogisticReturnDetailDtoArgs returnDetailDtoArgs = new LogisticReturnDetailDtoArgs();
                returnDetailDtoArgs.setSkuBn(TransformationUtils.objToString(map.get("bn")));
                returnDetailDtoArgs.setSkuTitle(TransformationUtils.objToString(map.get("title")));
                returnDetailDtoArgs.setItemId(Long.parseLong(TransformationUtils.objToString(map.get("itemId"))));
                returnDetailDtoArgs.setSkuId(Long.parseLong(TransformationUtils.objToString(map.get("itemskuId"))));
                returnDetailDtoArgs.setNumber(TransformationUtils.objToBigDecimal(map.get("returnnum")).doubleValue());

                logisticReturnDetailDtoArgs.add(returnDetailDtoArgs);

                OrderItemDtoArgs itemDtoArgs = new OrderItemDtoArgs();
                itemDtoArgs.setId(Long.parseLong(TransformationUtils.objToString(map.get("itemId"))));
                // The returned quantity is sent in the sendnum field; how the order service
                // applies it is decided there.
                itemDtoArgs.setSendnum(TransformationUtils.objToBigDecimal(map.get("returnnum")).doubleValue());
                orderItemDtoArgs.add(itemDtoArgs);
            }

            logisticReturnDtoArgs.setReturnDetailDtoArgs(logisticReturnDetailDtoArgs);

            // If saving the note returns no data, responseReturn keeps null data and the later
            // rollback skips deleting it.
            responseReturn =  logisticReturnService.saveReturnDeliveryAndDetail(logisticReturnDtoArgs);
        }catch (Exception e){
            e.printStackTrace();
            // Only a stock-in that was really created is deleted.
            if(null!=responseStockIn.getData()){
                productStockInService.delete(responseStockIn.getData().getId());
            }
            throw e;
        }


        //修改订单
        OrderDtoArgs dtoArgs = new OrderDtoArgs();
        // The request memo goes into the order's shop memo as well as onto the return note.
        dtoArgs.setShopMemo(TransformationUtils.objToString(json.get("memo")));
        dtoArgs.setId(orderId);
        dtoArgs.setOrderItemDtoArgs(orderItemDtoArgs);
        // The order service's response is returned as is, whether or not it reports success.
        try{
            return orderService.returns(dtoArgs);//修改订单
        }catch (Exception e){
            e.printStackTrace();
            // Undoes both saved documents, stock-in first and then return note, each only if it
            // exists, then rethrows.
            if(null!=responseStockIn.getData()){
                productStockInService.delete(responseStockIn.getData().getId());
            }
            if(null!=responseReturn.getData()){
                logisticReturnService.delete_return(responseReturn.getData().getId());
            }
            throw e;
        }
    }

    /**
     * Spring binds the paging and filter fields from the request; the service result is returned
     * unchanged.
     */
    @RequestMapping(value = "/page")
    @ResponseBody
    public ResponseDTO<PageData<OrderDtoArgs>> page(OrderPageRequestDTO pageRequestDTO) {
        return orderService.page(pageRequestDTO);
    }

    @RequestMapping(value = "/orderLogPage/{oid}")
    @ResponseBody
    public ResponseDTO<PageData<OrderLogVo>> orderLogPage(OrderLogPageRequestDtoArgs orderLogPageRequestDtoArgs,@PathVariable Long oid){

        // Set after binding, so the id in the path wins over any orderId request parameter.
        orderLogPageRequestDtoArgs.setOrderId(oid);
        return orderLogService.page(orderLogPageRequestDtoArgs);
    }

    @RequestMapping(value = "/LogisticDeliverydPage/{id}")
    @ResponseBody
    public ResponseDTO<PageData<DeliveryVo>> logisticDeliveryPage(LogisticDeliverydPageRequestDtoArgs requestDtoArgs,@PathVariable Long id){
        // The path id is set as orderId after binding, so a request parameter cannot pick another
        // order.
        requestDtoArgs.setOrderId(id);
        return logisticDeliveryService.page(requestDtoArgs);
    }

    @RequestMapping(value = "/LogisticReturnPage/{id}")
    @ResponseBody
    public ResponseDTO<PageData<ReturnVo>> logisticReturnPage(LogisticReturnPageRequestDtoArgs returnPageRequestDtoArgs,@PathVariable Long id){
        // Same rule as the delivery page: the path id fixes which order's return notes are listed.
        returnPageRequestDtoArgs.setOrderId(id);
        return logisticReturnService.page(returnPageRequestDtoArgs);
    }

    /**
     * Lists an order's payments, newest first, by matching tradeNo to the order number in the
     * path.
     */
    @ResponseBody
    @RequestMapping(value = "/payment_page/{obn}")
    public PageData<PaymentArgs> getPaymentPage(String pageNum, String pageSize, @PathVariable String obn){
        QueryDTO dto = new QueryDTO();
        Filters filters = Filters.newAndFilters();
        dto.setFilters(filters);
        // Sorting on the created_time column is applied before any filter is added; both end up in
        // the same query.
        dto.addOrderBy(OrderBy.desc("created_time"));
        // A path variable is normally always bound, so this filter is added in practice; it only
        // matters if obn ends up null.
        if(null!=obn){
            filters.addEqualsTo("tradeNo",obn);
        }
        // Paging is set only when both values are given, otherwise the service's defaults apply;
        // non-numeric text makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isNotEmpty(pageNum) && StringUtils.isNotEmpty(pageSize)) {
            dto.setPageNum(Integer.valueOf(pageNum));
            dto.setPageSize(Integer.valueOf(pageSize));
        }
        ResponseDTO<PageData<PaymentArgs>> resDto = paymentService.list(dto);
        // A failed call and a successful call with no data both give a null body.
        if(resDto.succ()&&null!=resDto.getData()){
            return resDto.getData();
        }
        return null;
    }
    @ResponseBody
    @RequestMapping(value = "/refund_page/{obn}")
    public PageData<RefundArgs> getRefundPage(String pageNum, String pageSize, @PathVariable String obn){
        QueryDTO dto = new QueryDTO();
        Filters filters = Filters.newAndFilters();
        dto.setFilters(filters);
        dto.addOrderBy(OrderBy.desc("created_time"));
        if(null!=obn){
            filters.addEqualsTo("tradeNo",obn);
        }
        if (StringUtils.isNotEmpty(pageNum) && StringUtils.isNotEmpty(pageSize)) {
            dto.setPageNum(Integer.valueOf(pageNum));
            dto.setPageSize(Integer.valueOf(pageSize));
        }
        ResponseDTO<PageData<RefundArgs>> resDto = refundService.list(dto);
        if(resDto.succ()&&null!=resDto.getData()){
            return resDto.getData();
        }
        return null;
    }

    /**
     * Cancel, confirm and complete below each pass the id or id array to the order service, which
     * checks and changes state and sends back the result.
     */
    @RequestMapping(value = "/cancel/{id}")
    @ResponseBody
    @Log(description = "订单取消")
    public ResponseDTO<Integer> cancel(@PathVariable Long id){
        return orderService.cancel(id);
    }

    /**
     * The whole id array goes to the service in one call, so any per-order failure reporting comes
     * from the service's response.
     */
    @RequestMapping(value = "/batch_cancel")
    @ResponseBody
    @Log(description = "订单合并取消")
    public ResponseDTO<Integer> batch_cancel(Long[] ids){
        return orderService.batch_cancel(ids);
    }

    @RequestMapping(value = "/confirm/{id}")
    @ResponseBody
    @Log(description = "订单确认")
    public ResponseDTO<Integer> confirm(@PathVariable Long id){
        return orderService.confirm(id);
    }

    @RequestMapping(value = "/batch_confirm")
    @ResponseBody
    @Log(description = "订单合并确认")
    public ResponseDTO<Integer> batch_confirm(Long[] ids){
        return orderService.batch_confirm(ids);
    }

    @RequestMapping(value = "/complete/{id}")
    @ResponseBody
    @Log(description = "订单完成")
    public ResponseDTO<Integer> complete(@PathVariable Long id){
        return orderService.complete(id);
    }

    @RequestMapping(value = "/batch_complete")
    @ResponseBody
    @Log(description = "订单合并完成")
    public ResponseDTO<Integer> batch_complete(Long[] ids){
        return orderService.batch_complete(ids);
    }

    /**
     * Saves an offline after-sales refund first, then hands the raw JSON string, not a DTO, to
     * orderService.refund.
     */
    @RequestMapping(value = "/refund")
    @ResponseBody
    @Log(description = "订单退款款:生成退款单,改变订单状态")
    public ResponseDTO<Integer> refund(String data){
        JSONObject json = JSON.parseObject(data);
        Date date = new Date();
        // The millisecond timestamp gives the refund sn ("refund" plus millis) and the confirm
        // time.
        Long sn = date.getTime();
        RefundArgs refundArgs = new RefundArgs();
        refundArgs.setReceiveAccount(TransformationUtils.objToString(json.get("receiveAccount")));
        refundArgs.setMemo(TransformationUtils.objToString(json.get("memo")));
        refundArgs.setPayAppName(TransformationUtils.objToString(json.get("payWay")));
        refundArgs.setMoney(TransformationUtils.objToBigDecimal(json.get("refund")));
        refundArgs.setCurMoney(TransformationUtils.objToBigDecimal(json.get("refund")));
        refundArgs.setReceiveBank(TransformationUtils.objToString(json.get("bank")));
        refundArgs.setReceivePeople(TransformationUtils.objToString(json.get("refundPeople")));
        // The refund is saved as already succeeded; the requested amount fills both money and
        // curMoney.
        refundArgs.setStatus(RefundStatus.succ);
        refundArgs.setRefundType(RefundType.offline);
        refundArgs.setRefundReason(RefundReason.aftersales);
        refundArgs.setConfirmTime(date);
        refundArgs.setTradeNo(TransformationUtils.objToString(json.get("obn")));//订单编号
        refundArgs.setSn("refund"+sn.toString());
        refundArgs.setUserId(0l);
        refundArgs.setUserName("当前会员名");
        refundArgs.setOperatorId(0l);
        refundArgs.setOperatorName("操作人");
        // A failed save is not checked before the order call; the later clean-up only runs when
        // data came back.
        ResponseDTO<RefundArgs> refundArgsdto = refundService.save(refundArgs);
        try{
            // The order service reads the same JSON on its own, so both sides must agree on its
            // keys.
            ResponseDTO<Integer> responseOrder = orderService.refund(data);
            // A response that does not report success also removes the refund, not only an
            // exception.
            if(!responseOrder.succ()&&null!=refundArgsdto.getData()){
                refundService.remove(refundArgsdto.getData().getId());
            }
            return responseOrder;
        }catch(Exception e){
            // Removes the refund on an exception, then rethrows so the client sees the error.
            if(null!=refundArgsdto.getData()){
                refundService.remove(refundArgsdto.getData().getId());
            }
            throw e;
        }
    }

    @RequestMapping(value = "/cancelConfirm/{id}")
    @ResponseBody
    public ResponseDTO<Integer>  cancelConfirm(@PathVariable Long id){
        return orderService.cancelConfirm(id);
    }

    /**
     * A null or empty memo returns a null body without calling the service.
     */
    @RequestMapping(value = "/orderMemo/{id}")
    @ResponseBody
    @Log(description = "订单备注")
    public ResponseDTO<Integer> orderMemo(@PathVariable Long id,String memo){
        if(null==memo||"".equals(memo)){
            return null;
        }
        // The service takes a map with keys "id" and "memo" rather than a DTO.
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("memo",memo);
        return orderService.orderMemo(map);
    }

    /**
     * Same empty-memo rule as orderMemo; one memo is applied to every id given.
     */
    @RequestMapping(value = "/batch_orderMemo")
    @ResponseBody
    @Log(description = "订单合并备注")
    public ResponseDTO<Integer> batch_orderMemo(Long[] ids,String memo){
        if(null==memo||"".equals(memo)){
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        // Arrays.asList wraps the array as a fixed-size list under key "ids"; a null ids array
        // would throw here.
        map.put("ids",Arrays.asList(ids));
        map.put("memo",memo);
        return  orderService.batch_orderMemo(map);
    }

    /**
     * Returns the service response as JSON; a missing order shows up as null data, not an
     * exception.
     */
    @RequestMapping(value = "/getOrderById")
    @ResponseBody
    public ResponseDTO<OrderDtoArgs> getOrderById(Long id){
        return orderService.getById(id);
    }

    /**
     * Gathers order, member, couriers and enriched lines into one map for a single JSON reply.
     */
    @RequestMapping(value = "/getOrderAllById")
    @ResponseBody
    public ResponseDTO<Map<String,Object>> getOrderAllById(Long id) {
        Map<String,Object> data = new HashMap<>();
        ResponseDTO<OrderDtoArgs> order = orderService.getById(id);
        // There is no missing-order check here, so an unknown id throws a NullPointerException
        // when getData() is dereferenced.
        ResponseDTO<MemberInfoDTO> member = memberService.getMemberInfoById(order.getData().getMemberId());
        data.put("order",order.getData());
        data.put("member",member.getData());
        // Empty AND filter, so every courier is listed, as in view.
        Filters filters = Filters.newAndFilters();
        QueryDTO queryDTO = new QueryDTO(filters);
        ResponseDTO<List<LogisticDlycorpDtoArgs>> dlycorp = logisticDlycorpService.listByQuery(queryDTO);
        List<OrderItemVo> orderItemVos = new ArrayList<>();
        ResponseDTO<List<OrderItemVo>> responseDTO = orderItemService.getOrderItems(id);
        // Same copy-then-enrich loop as view and getItemList, two SKU calls per line.
        if (responseDTO.getData() != null) {
            for (OrderItemVo orderItemVo : responseDTO.getData()) {
                OrderItemVo orderItem = new OrderItemVo();

                BeanUtils.copyProperties(orderItemVo,orderItem);

                ResponseDTO<Integer> stock = productSkuService.getStockById(orderItem.getSkuId());
                orderItem.setStore(stock.getData());
                ResponseDTO<String> spec = productSkuService.getSpecBySkuId(orderItem.getSkuId());
                orderItem.setSpec(spec.getData());
                orderItemVos.add(orderItem);
            }
        }
        data.put("dlycorp",dlycorp.getData());
        data.put("orderItemVos",orderItemVos);
        // Map keys "order", "member", "dlycorp" and "orderItemVos" are what the client reads.
        return ResponseDTO.newInstance(data);
    }
}
