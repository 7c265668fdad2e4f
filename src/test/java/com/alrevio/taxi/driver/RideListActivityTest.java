/*
 * Tests ride history against the backend's seeded rides. Setup opens the list with an unpaid count
 * of 2 and keeps its RecyclerView. The helpers count, item and row read that view, idling the main
 * looper so that adapter changes and layout take effect before anything is read. The first test
 * pages the realtime tab, switches to the appointment tab and to the unpaid view, then opens a
 * detail from a row. The second opens detail screens from rows and checks the fare, toll, pay way
 * and type that each detail loads.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.RideDetialActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RideListActivity;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/** Ride history and ride detail, against the stand-in's rides. */
public class RideListActivityTest extends AppTest {
    private RideListActivity list;
    private RecyclerView rides;

    @Before
    public void openList() {
        loggedIn();
        // The unpaid count passed here is 2, the same as the number of rows the unpaid view lists
        // below.
        list = open(RideListActivity.class, new Intent().putExtra("rideUnpaidCount", 2));
        rides = list.findViewById(R.id.rl_ride);
    }

    @Test
    public void tabsListTheRidesAndLoadMoreOnScrolling() {
        // The check is at least five rather than exactly five because the count may include a
        // loading row.
        waitUntil(() -> count() >= 5);
        assertEquals("南京站", row(0, R.id.tv_start));
        // The first page holds five realtime rides; scrolling to its end loads the other three.
        waitUntil(() -> {
            // The scroll is repeated on each poll because the next page is requested only when the
            // list end is reached. The wait ends at 5 + 3 = 8 rows.
            rides.scrollToPosition(count() - 1);
            return count() == 8;
        });
        assertEquals("新街口", row(6, R.id.tv_start));

        click(list, R.id.tv_ride_appointment);
        waitUntil(() -> {
            // Scrolling on each poll lets any pending load finish, so the check sees the tab's
            // full two rows with their first start point.
            rides.scrollToPosition(count() - 1);
            return count() == 2 && "南京南站".equals(row(0, R.id.tv_start));
        });

        click(list, R.id.rrl_wait_pay);
        waitUntil(() -> count() == 2 && "南京站".equals(row(0, R.id.tv_start)));
        assertEquals("待支付订单", text(list, R.id.tv_title));
        // Only rows in the unpaid view are expected to show the unpaid-call control, here on the
        // second row.
        assertEquals(View.VISIBLE, item(1).findViewById(R.id.rtv_unpaid_call).getVisibility());

        item(1).findViewById(R.id.ll_ride_order_item).performClick();
        Intent detail = waitForStart(RideDetialActivity.class);
        // The detail screen receives the tapped row's list item under "resetRide" inside the
        // "rideBundle" extra, and 9006 is that row's id.
        assertEquals(9006, ((ResponseEntity.RideListItem) detail.getBundleExtra("rideBundle").getSerializable("resetRide")).rideId);
    }

    @Test
    public void detailShowsTheFetchedRide() {
        waitUntil(() -> count() >= 5);
        // 9005: paid by WeChat, 42.50 with 5.00 toll.
        item(2).findViewById(R.id.ll_ride_order_item).performClick();
        // The intent the list started is reused to open the detail, so the screen gets exactly the
        // extras the list sent.
        RideDetialActivity detail = open(RideDetialActivity.class, waitForStart(RideDetialActivity.class));
        waitUntil(() -> "已完成".equals(text(detail, R.id.tv_ride_state)));
        assertEquals("实时单", text(detail, R.id.rtv_ride_type));
        assertEquals("R9005", text(detail, R.id.tv_ride_number));
        // The ride total is 42.50 with a 5.00 toll, so 42.50 − 5.00 leaves 37.50 as the base
        // amount. With no other fee, that row is gone.
        assertEquals("37.50 元", text(detail, R.id.tv_order_money_isu));
        assertEquals("5.00 元", text(detail, R.id.tv_order_money_tollfee));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_money_otherfee).getVisibility());
        assertEquals("已支付", text(detail, R.id.tv_ride_paid));
        // The pay-way icon is checked by the resource id that its drawable was created from.
        assertEquals(R.drawable.payway_wechat, shadowOf(((android.widget.ImageView) detail.findViewById(R.id.iv_order_payway))
                .getDrawable()).getCreatedFromResId());

        // A one-tap ride from the "other orders" view reads its own detail.
        click(list, R.id.tv_option);
        // The other-orders view lists one ride, and its start point identifies the one-tap ride.
        waitUntil(() -> count() == 1 && "湖南路".equals(row(0, R.id.tv_start)));
        item(0).findViewById(R.id.ll_ride_order_item).performClick();
        RideDetialActivity simple = open(RideDetialActivity.class, waitForStart(RideDetialActivity.class));
        // One-tap rides carry an "S" number prefix where realtime rides carry "R".
        waitUntil(() -> "S9201".equals(text(simple, R.id.tv_ride_number)));
        assertEquals("一键叫车单", text(simple, R.id.rtv_ride_type));
        assertEquals("13.00 元", text(simple, R.id.tv_order_money_isu));
        assertEquals("已完成", text(simple, R.id.tv_ride_state));
    }

    /** The rows shown (a loading row included) after a frame has passed, so that the list is laid out. */
    private int count() {
        // Idling 50 ms of main-looper time runs pending posts and layout, so the adapter count
        // reflects finished loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rides.getAdapter().getItemCount();
    }

    private View item(int position) {
        rides.scrollToPosition(position);
        // A view holder exists only after the scrolled position has been laid out, so the test
        // polls instead of reading it at once.
        waitUntil(() -> rides.findViewHolderForAdapterPosition(position) != null);
        return rides.findViewHolderForAdapterPosition(position).itemView;
    }

    private String row(int position, int id) {
        // Reads the text of the view with the given id inside the row at that position.
        return text(item(position), id);
    }
}
