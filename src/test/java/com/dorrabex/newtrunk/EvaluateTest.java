/*
 * Exercises the two rating screens: EvaluateOrderActivity, opened from the completed waybill list,
 * and EvaluateDetailActivity, opened from the evaluation centre list. Routes for the list, the
 * existing ratings and the save call are set in each test. Stars are chosen by clicking a child of
 * a star layout and read back through StarLinearLayout's logic. Assertions check the form params
 * of the save request, the success toast and how the lists change afterwards.
 */
package com.dorrabex.newtrunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrabex.newtrunk.activity.EvaluateDetailActivity;
import com.dorrabex.newtrunk.activity.EvaluateOrderActivity;
import com.dorrabex.newtrunk.widget.starview.StarLinearLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Recorded;

/** Rating the broker of a waybill, from the waybill list and the evaluation centre. */
public class EvaluateTest extends WaybillBase {

    /**
     * Existing-rating reply for which the screen is expected to report the business rating as
     * given and to show its score, the distance in km and the weight in tonnes.
     */
    private static final String APPRAISE = "{\"code\":200,\"businessState\":0,\"businessScore\":\"4.5\",\"vehicleNumber\":\"晋A58K21\","
            + "\"createUserName\":\"王志强\",\"businessTime\":\"2024-03-02 09:00:00\",\"distance\":\"56\",\"distanceScore\":\"0.5\","
            + "\"totalWeight\":\"35.2\",\"totalWeightScore\":\"0.3\",\"uploadState\":0,\"businessRemarks\":\"准时到达\",\"driverState\":1}";

    /**
     * Star count is 1-based: choosing 5 clicks the child at index 4, so count must be at least 1.
     */
    private static void stars(Activity a, int layout, int count) {
        ((ViewGroup) a.findViewById(layout)).getChildAt(count - 1).performClick();
    }

    /**
     * Reads the count the star logic holds, not the number of children.
     */
    private static int stars(Activity a, int layout) {
        return ((StarLinearLayout) a.findViewById(layout)).getLogic().getCurStarNum();
    }

    @Test
    public void j58_evaluateAWaybillFromTheList() {
        // One completed waybill with evaluationState 0, so its row offers the rate action.
        server.route("GET", "/order/v1.0/order/list", 200, "{\"pages\":1,\"records\":[{\"id\":\"7001\",\"orderNumber\":\"YD7001\","
                + "\"orderState\":500,\"cashOutState\":200,\"evaluationState\":0,\"goodsName\":\"动力煤\"}]}");
        server.route("GET", "/order/v4.6/appraises/details/get", 200, APPRAISE);
        // An empty body answers the save call, and the test still expects the success toast.
        server.route("POST", "/order/v1.0/order/appraises/save/info", 200, "");
        Activity list = menu(mine(), R.id.transport_order_complete_layout);
        waitFor(() -> texts(list).contains("评价订单"));
        click(list, "评价订单");
        Activity eva = next();
        assertTrue(eva instanceof EvaluateOrderActivity);
        waitFor(() -> texts(eva).contains("企业已评价"));
        String shown = texts(eva);
        // The message argument prints the whole screen text when any of the four values is
        // missing.
        assertTrue(shown, shown.contains("4.5") && shown.contains("56km") && shown.contains("35.2吨") && shown.contains("无异常"));
        assertEquals("7001", server.last("/appraises/details/get").param("orderId"));

        stars(eva, R.id.star_layout1, 5);
        stars(eva, R.id.star_layout2, 2);
        ((EditText) eva.findViewById(R.id.evaEditTxt)).setText("装车很快，结算也及时，好评");
        click(eva, "提交评价");
        waitFor(() -> "评价成功".equals(toast()));
        Recorded sent = server.last("/appraises/save/info");
        assertEquals("7001", sent.param("orderId"));
        // star_layout1 maps to hyzs and star_layout2 to fwtd; jssx goes out as 3 although its
        // stars were not touched.
        assertEquals("5", sent.param("hyzs"));
        assertEquals("2", sent.param("fwtd"));
        assertEquals("3", sent.param("jssx"));
        assertEquals("装车很快，结算也及时，好评", sent.param("remarks"));
        assertTrue(eva.isFinishing());
        settle();
        // After the rating screen finishes, the list is expected to refresh so that the row now
        // offers viewing the rating.
        assertTrue(texts(list).contains("查看评价"));
    }

    @Test
    public void evaluationNeedsTenCharactersOfText() {
        server.route("GET", "/order/v4.6/appraises/details/get", 200, APPRAISE);
        signIn();
        Activity eva = start(EvaluateOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateOrderActivity.class).putExtra("orderId", "7001"));
        waitFor(() -> texts(eva).contains("企业已评价"));
        // Empty text is refused first. Then "还行吧，一般般" has 7 characters, below the minimum of 10,
        // so no save request is sent.
        click(eva, "提交评价");
        assertEquals("请输入评价内容", toast());
        ((EditText) eva.findViewById(R.id.evaEditTxt)).setText("还行吧，一般般");
        click(eva, "提交评价");
        assertEquals("评价内容不得少于10个字", toast());
        assertNull(server.last("/appraises/save/info"));

        // With this reply, the screen shows the driver score 4.6 with 分, reports no business
        // rating and no text, and hides the submit button.
        server.route("GET", "/order/v4.6/appraises/details/get", 200, "{\"code\":200,\"businessState\":1,\"driverState\":0,"
                + "\"driverScore\":\"4.6\",\"driverTime\":\"2024-03-03 08:00:00\",\"driverRemarks\":\"\"}");
        Activity rated = start(EvaluateOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateOrderActivity.class).putExtra("orderId", "7001"));
        waitFor(() -> texts(rated).contains("4.6分"));
        assertTrue(texts(rated).contains("企业暂未评价") && texts(rated).contains("无评价内容"));
        assertFalse(rated.findViewById(R.id.submitTxt).isShown());
    }

    @Test
    public void j59_evaluationCentreRatesAndShowsRatings() {
        // One unrated record in the centre list; its brokerId 2001 matches the broker profile
        // route set next.
        server.route("GET", "/order/v1.0/order/appraises/list", 200, "{\"pages\":1,\"records\":[{\"orderId\":\"7001\","
                + "\"brokerId\":\"2001\",\"startPlaceName\":\"古交\",\"endPlaceName\":\"太原\",\"goodsName\":\"动力煤\","
                + "\"pdyTime\":\"2024-03-01 10:20:00\",\"orderState\":400}]}");
        server.route("GET", "/admin/v1.0/agent/2001", 200, "{\"realname\":\"王志强\",\"brokerGrade\":\"金牌经纪人\",\"headImg\":\"\"}");
        server.route("POST", "/order/v1.0/order/appraises/save/info", 200, "");
        Activity centre = menu(mine(), R.id.transport_evaluate_order_layout);
        waitFor(() -> texts(centre).contains("未收款"));
        // The centre's first tab requests evaluationState 0 with the signed-in driver's id.
        assertEquals("0", server.last("/appraises/list").param("evaluationState"));
        assertEquals("1001", server.last("/appraises/list").param("driverId"));

        click(centre, "评价");
        Activity rate = next();
        assertTrue(rate instanceof EvaluateDetailActivity);
        waitFor(() -> texts(rate).contains("王志强"));
        assertTrue(texts(rate).contains("古交") && texts(rate).contains("装车时间"));
        stars(rate, R.id.star_layout1, 4);
        stars(rate, R.id.star_layout5, 5);
        ((EditText) rate.findViewById(R.id.edittext)).setText("经纪人很负责");
        // This screen accepts "经纪人很负责", which has only 6 characters, so the 10-character rule of
        // EvaluateOrderActivity is not applied here.
        click(rate, "提交评价");
        waitFor(() -> "评价成功".equals(toast()));
        Recorded sent = server.last("/appraises/save/info");
        assertEquals("7001", sent.param("orderId"));
        assertEquals("4", sent.param("hyzs"));
        // An untouched star row is sent as 0 on this screen, and star_layout5 maps to dhzq.
        assertEquals("0", sent.param("fwtd"));
        assertEquals("5", sent.param("dhzq"));
        assertEquals("经纪人很负责", sent.param("remarks"));

        server.route("GET", "/order/v1.0/order/appraises/list", 200, "{\"pages\":1,\"records\":[{\"orderId\":\"7009\","
                + "\"brokerId\":\"2001\",\"startPlaceName\":\"柳林\",\"endPlaceName\":\"介休\",\"goodsName\":\"焦煤\",\"orderState\":500,"
                + "\"remarks\":\"调度及时\",\"hyzs\":5.0,\"fwtd\":4.0,\"jssx\":5.0,\"fyhl\":3.0,\"dhzq\":4.0}]}");
        // The rated tab asks for evaluationState 1. The list reply is swapped before the click so
        // that the new request gets the rated record.
        click(centre, "已评价");
        waitFor(() -> texts(centre).contains("已收款"));
        assertEquals("1", server.last("/appraises/list").param("evaluationState"));
        click(centre, "查看评价");
        Activity view = next();
        waitFor(() -> texts(view).contains("王志强"));
        assertTrue(texts(view).contains("调度及时"));
        // Viewing a rating hides confirm_text, and the stars are filled from the record:
        // star_layout1 from hyzs 5.0 and star_layout4 from fyhl 3.0.
        assertFalse(view.findViewById(R.id.confirm_text).isShown());
        assertEquals(5, stars(view, R.id.star_layout1));
        assertEquals(3, stars(view, R.id.star_layout4));
    }
}
