/*
 * Exercises the order handlers under /trade/order/ against three seeded orders and checks the JSON
 * code and data, the rendered pages, and what later reads show. Most requests go through call,
 * which POSTs form parameters and requires HTTP 200. A refused action therefore shows up as code
 * "400" in the body, not as an HTTP error. Each test pairs a change with follow-up reads (order,
 * getItemList, and the log, delivery, payment and refund pages). These reads prove the effect, and
 * for refused changes they prove that nothing was left behind.
 */
package com.yn.bbc.desktop.manager.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.yn.bbc.desktop.manager.WebTestBase;

import org.junit.Test;
import org.springframework.test.web.servlet.ResultActions;

public class OrderControllerTest extends WebTestBase {

    private static final String O = "/trade/order/";

    /**
     * params are alternating name/value pairs, so the count must be even. For example,
     * call("page", "pageNum", "2", "pageSize", "2") sends pageNum=2 and pageSize=2. Every request,
     * including a refused one, must answer HTTP 200.
     */
    private ResultActions call(String path, String... params) throws Exception {
        var request = post(O + path);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk());
    }

    /**
     * Reads one order's JSON; used after a change to check the order's fields.
     */
    private ResultActions order(long id) throws Exception {
        return call("getOrderById", "id", "" + id);
    }

    @Test
    public void getOrderByIdReadsTheSeededOrder() throws Exception {
        mvc.perform(get("/trade/order/getOrderById").param("id", "1"))
                .andExpect(jsonPath("$.code").value("200"))
                .andExpect(jsonPath("$.data.bn").value("O20261201001"))
                .andExpect(jsonPath("$.data.memberId").value(1));
        // An unknown id still answers code 200, with data absent rather than an error.
        mvc.perform(get("/trade/order/getOrderById").param("id", "999"))
                .andExpect(jsonPath("$.code").value("200"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    public void listAndAddPagesOpen() throws Exception {
        // The list page's form posts to page, and the add page's form posts to save.
        call("view").andExpect(view().name("order/list")).andExpect(content().string(containsString("action=\"page\"")));
        call("add").andExpect(view().name("order/add")).andExpect(content().string(containsString("action=\"save\"")));
    }

    @Test
    public void viewPageShowsOrderMemberItemsLogAndCompanies() throws Exception {
        // Confirms order 1 first so that the view shows the confirmed status alongside the unpaid
        // and unshipped states.
        call("confirm/1");
        call("view/1").andExpect(view().name("order/view"))
                .andExpect(content().string(containsString("O20261201001")))
                .andExpect(content().string(containsString("confirmed / unpaid / unshipped")))
                .andExpect(content().string(containsString("zhangsan")))
                .andExpect(content().string(containsString("<td>重量:500g</td><td>100</td><td>1</td><td>0</td><td>20</td>")))
                .andExpect(content().string(containsString(" confirm</li>")))
                .andExpect(content().string(containsString("中通快递")));
    }

    @Test
    public void pageReadsOnePage() throws Exception {
        // With three orders and a page size of two, page 2 holds only the third order, which is
        // canceled.
        call("page", "pageNum", "2", "pageSize", "2")
                .andExpect(jsonPath("$.data.totalCount").value(3))
                .andExpect(jsonPath("$.data.values.length()").value(1))
                .andExpect(jsonPath("$.data.values[0].status").value("canceled"));
    }

    @Test
    public void getOrderAllByIdJoinsMemberItemsAndCompanies() throws Exception {
        // The joined result carries the order, its member, its items with their stock, and a list
        // of two carriers.
        call("getOrderAllById", "id", "2")
                .andExpect(jsonPath("$.data.order.bn").value("O20261202001"))
                .andExpect(jsonPath("$.data.member.loginAccount").value("lisi"))
                .andExpect(jsonPath("$.data.orderItemVos[0].store").value(100))
                .andExpect(jsonPath("$.data.dlycorp.length()").value(2));
    }

    @Test
    public void getItemListAddsStockAndSpec() throws Exception {
        // Order 1 has two items. Each item gains its SKU's stock in store and its spec text.
        call("getItemList", "id", "1")
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].store").value(50))
                .andExpect(jsonPath("$.data[1].spec").value("重量:500g"));
    }

    @Test
    public void deliverSavesTheDeliveryAndRaisesSendnum() throws Exception {
        // data is JSON written with single quotes. Item 1 ships 1 unit and item 2 ships 0. The
        // zero line is left out of the delivery detail, which has one entry. Because not
        // everything was sent, the order becomes partShipped rather than shipped, and postFee
        // takes the delivery's 12.
        call("deliver", "data", "{'id':1,'logiNo':'SF1','postFee':'12','item':[{'itemId':1,'itemskuId':1,'sendnum':1},{'itemId':2,'itemskuId':2,'sendnum':0}]}")
                .andExpect(jsonPath("$.data").value(1));
        call("LogisticDeliverydPage/1").andExpect(jsonPath("$.data.totalCount").value(1))
                .andExpect(jsonPath("$.data.values[0].logiNo").value("SF1"))
                .andExpect(jsonPath("$.data.values[0].deliveryDetailDtoArgs.length()").value(1));
        // sendnum comes back as a decimal, 1.0.
        call("getItemList", "id", "1").andExpect(jsonPath("$.data[0].sendnum").value(1.0));
        order(1).andExpect(jsonPath("$.data.shipStatus").value("partShipped")).andExpect(jsonPath("$.data.postFee").value(12));
        // The delivery also writes an order log entry whose behavior is deliver.
        call("orderLogPage/1").andExpect(jsonPath("$.data.values[0].behavior").value("deliver"));
    }

    @Test
    public void batchDeliverSendsWhatIsLeftAndNamesTheRefusals() throws Exception {
        // A batch delivery ships whatever each item still lacks. Order 1 becomes shipped and order
        // 2's first item reaches sendnum 3. The answer is a plain message, not JSON.
        call("batch_deliver", "ids", "1,2").andExpect(content().string("发货成功"));
        order(1).andExpect(jsonPath("$.data.shipStatus").value("shipped"));
        call("getItemList", "id", "2").andExpect(jsonPath("$.data[0].sendnum").value(3.0));
        // Order 3 and the missing id 999 are both refused. The message counts the successes (0)
        // and lists the failed ids as they were sent.
        call("batch_deliver", "ids", "3,999").andExpect(content().string("0张订单发货成功,这些订单:3,999发货失败"));
        // A refused order gets no delivery record.
        call("LogisticDeliverydPage/3").andExpect(jsonPath("$.data.totalCount").value(0));
    }

    @Test
    public void payRecordsThePaymentAndTheFees() throws Exception {
        // Paying 100 against order 1 leaves it partPaid. One payment record of 100 is kept under
        // the order's bn.
        call("pay", "data", "{'id':1,'obn':'O20261201001','payedFee':'100'}").andExpect(jsonPath("$.data").value(1));
        order(1).andExpect(jsonPath("$.data.payedFee").value(100)).andExpect(jsonPath("$.data.payStatus").value("partPaid"));
        call("payment_page/O20261201001").andExpect(jsonPath("$.data.values[0].money").value(100));
    }

    @Test
    public void batchPayPaysWhatIsLeft() throws Exception {
        // Order 1 is paid its remaining 300 in full and becomes paid. Order 3 is refused. Failures
        // are named by bn when the order exists (O20261203001) and by the raw id otherwise (999).
        call("batch_pay", "ids", "1,3,999").andExpect(content().string("1张订单支付成功,这些订单:O20261203001,999支付失败"));
        order(1).andExpect(jsonPath("$.data.payedFee").value(300.0)).andExpect(jsonPath("$.data.payStatus").value("paid"));
        call("payment_page/O20261201001").andExpect(jsonPath("$.data.values[0].money").value(300.0));
        // No payment is recorded for the refused order.
        call("payment_page/O20261203001").andExpect(jsonPath("$.data.totalCount").value(0));
    }

    @Test
    public void returnsStocksInAndLowersSendnum() throws Exception {
        // Order 2 must be shipped first; the return attempted in refusedChangesAreRolledBack, made
        // without a delivery, is refused.
        call("batch_deliver", "ids", "2");
        // Returning 2 of the 3 sent units lowers sendnum from 3 to 1 and puts the units back into
        // stock, raising it from 100 to 102.
        call("returns", "data", "{'id':2,'dlycorpId':'1','item':[{'itemId':3,'itemskuId':3,'returnnum':2}]}")
                .andExpect(jsonPath("$.data").value(1));
        call("getItemList", "id", "2").andExpect(jsonPath("$.data[0].sendnum").value(1.0))
                .andExpect(jsonPath("$.data[0].store").value(102));
        // The return record resolves carrier id 1 to its name and the order's member to a login
        // account.
        call("LogisticReturnPage/2").andExpect(jsonPath("$.data.values[0].dlycorpName").value("顺丰速运"))
                .andExpect(jsonPath("$.data.values[0].memberName").value("lisi"));
    }

    @Test
    public void refundRecordsTheRefund() throws Exception {
        // A refund of 20 sets refundFee to 20, marks order 2 refunded, and keeps one refund record
        // under the bn.
        call("refund", "data", "{'id':2,'obn':'O20261202001','refund':'20'}").andExpect(jsonPath("$.data").value(1));
        order(2).andExpect(jsonPath("$.data.refundFee").value(20)).andExpect(jsonPath("$.data.payStatus").value("refunded"));
        call("refund_page/O20261202001").andExpect(jsonPath("$.data.values[0].money").value(20));
    }

    @Test
    public void refusedChangesAreRolledBack() throws Exception {
        // Four refusals each answer code 400: shipping 3 units, paying 60 on order 3, returning
        // from unshipped order 2, and refunding 121. The read after each shows that nothing was
        // written. There is no delivery, payment, return or refund record, stock stays at 100, and
        // order 2 has no log entries.
        call("deliver", "data", "{'id':1,'item':[{'itemId':1,'itemskuId':1,'sendnum':3}]}").andExpect(jsonPath("$.code").value("400"));
        call("LogisticDeliverydPage/1").andExpect(jsonPath("$.data.totalCount").value(0));
        call("pay", "data", "{'id':3,'obn':'O20261203001','payedFee':'60'}").andExpect(jsonPath("$.code").value("400"));
        call("payment_page/O20261203001").andExpect(jsonPath("$.data.totalCount").value(0));
        call("returns", "data", "{'id':2,'item':[{'itemId':3,'itemskuId':3,'returnnum':1}]}").andExpect(jsonPath("$.code").value("400"));
        call("LogisticReturnPage/2").andExpect(jsonPath("$.data.totalCount").value(0));
        call("getItemList", "id", "2").andExpect(jsonPath("$.data[0].store").value(100));
        call("refund", "data", "{'id':2,'obn':'O20261202001','refund':'121'}").andExpect(jsonPath("$.code").value("400"));
        call("refund_page/O20261202001").andExpect(jsonPath("$.data.totalCount").value(0));
        call("orderLogPage/2").andExpect(jsonPath("$.data.totalCount").value(0));
    }

    @Test
    public void statusChangesAndTheirRules() throws Exception {
        // In their seeded states, order 2 refuses both cancel and cancelConfirm, while order 1
        // accepts cancel.
        call("cancel/2").andExpect(jsonPath("$.code").value("400"));
        call("cancel/1").andExpect(jsonPath("$.data").value(1));
        call("cancelConfirm/2").andExpect(jsonPath("$.code").value("400"));
        // confirm, cancelConfirm and complete each succeed on order 2 and each writes one log
        // entry, giving the 3 counted at the end. Refused calls write no entry.
        call("confirm/2");
        order(2).andExpect(jsonPath("$.data.status").value("confirmed"));
        call("cancelConfirm/2");
        order(2).andExpect(jsonPath("$.data.status").value("active"));
        call("complete/2");
        order(2).andExpect(jsonPath("$.data.status").value("finished"));
        // A finished order cannot be confirmed again.
        call("confirm/2").andExpect(jsonPath("$.code").value("400"));
        order(1).andExpect(jsonPath("$.data.status").value("canceled"));
        call("orderLogPage/2").andExpect(jsonPath("$.data.totalCount").value(3));
    }

    @Test
    public void batchStatusChangesCountTheOrdersChanged() throws Exception {
        // Only two of the three orders can be confirmed. data is the number of orders changed, not
        // the number requested.
        call("batch_confirm", "ids", "1,2,3").andExpect(jsonPath("$.data").value(2));
        call("batch_complete", "ids", "2").andExpect(jsonPath("$.data").value(1));
        // Only order 1 is canceled; order 2, already finished, stays finished.
        call("batch_cancel", "ids", "1,2").andExpect(jsonPath("$.data").value(1));
        order(1).andExpect(jsonPath("$.data.status").value("canceled"));
        order(2).andExpect(jsonPath("$.data.status").value("finished"));
    }

    @Test
    public void memoSetsTheShopMemoAndAnEmptyOneDoesNothing() throws Exception {
        call("orderMemo/1", "memo", "call first").andExpect(jsonPath("$.data").value(1));
        // An empty memo answers an empty body and keeps the earlier memo.
        call("orderMemo/1", "memo", "").andExpect(content().string(""));
        order(1).andExpect(jsonPath("$.data.shopMemo").value("call first"));
        // Two of the three orders take the batch memo, and an empty batch memo changes nothing.
        call("batch_orderMemo", "ids", "1,2,3", "memo", "gift").andExpect(jsonPath("$.data").value(2));
        call("batch_orderMemo", "ids", "1,2", "memo", "").andExpect(content().string(""));
        order(2).andExpect(jsonPath("$.data.shopMemo").value("gift"));
        // Order 1 gets one log entry from the single memo and one from the batch, giving 2.
        call("orderLogPage/1").andExpect(jsonPath("$.data.totalCount").value(2));
    }

    @Test
    public void updateChangesTheGivenFields() throws Exception {
        // Updating only postFee to 8 leaves payment at 300.0, so only the given fields change.
        // Order 3 refuses the update with code 400.
        call("update", "id", "1", "postFee", "8").andExpect(jsonPath("$.data").value(1));
        order(1).andExpect(jsonPath("$.data.postFee").value(8)).andExpect(jsonPath("$.data.payment").value(300.0));
        call("update", "id", "3", "postFee", "8").andExpect(jsonPath("$.code").value("400"));
    }

    @Test
    public void saveAddsAnOrder() throws Exception {
        // save with no parameters answers an empty body, yet it adds a fourth order whose
        // payStatus starts as unpaid.
        call("save").andExpect(content().string(""));
        call("page").andExpect(jsonPath("$.data.totalCount").value(4))
                .andExpect(jsonPath("$.data.values[3].payStatus").value("unpaid"));
    }
}
