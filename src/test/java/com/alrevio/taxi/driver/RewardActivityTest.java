/*
 * Checks the reward screens against data from StandIn's admin interface. The first test reads the
 * monthly rewards list, opens red packets and loads a news picture. The second seeds
 * recommendations at chosen times, then checks the per-day and per-month counts and the paging of
 * the list. row() returns null until a position has been laid out, so every row read is polled
 * with waitUntil. balance() reads the first driver in the admin drivers list, so each packet
 * opened shows up as a change in that figure.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.model.entity.Recommend;
import com.alrevio.taxi.driver.mvp.ui.activity.RecommendListActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RewardActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RewardNewsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.base.DefaultAdapter;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;

/** Rewards by month, red packets, reward news and the recommendation list. */
public class RewardActivityTest extends AppTest {

    @Test
    public void monthListRedPacketsNewsAndRecommendations() throws Exception {
        loggedIn();
        RewardActivity screen = open(RewardActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rl_reward);
        // Rows are bound in the background, so the test waits for the first reward row.
        waitUntil(() -> row(list, 1, R.id.tv_reward_reason) != null);
        // The newest month first: its date row, then its three rewards newest first.
        assertTrue(row(list, 0, R.id.tv_reward_date).isShown());
        assertEquals("接单红包", ((TextView) row(list, 1, R.id.tv_reward_reason)).getText().toString());
        // Row 3 may not be laid out yet, so the list is scrolled and the test waits for it to
        // bind.
        list.scrollToPosition(3);
        waitUntil(() -> row(list, 3, R.id.tv_reward_count) != null);
        assertEquals("+10.0", ((TextView) row(list, 3, R.id.tv_reward_count)).getText().toString());
        list.scrollToPosition(0);
        waitUntil(() -> row(list, 1, R.id.iv_reward_to_open) != null);
        TextView packets = screen.findViewById(R.id.rtv_packet_count);
        // Two packets are still closed, shown as "x2".
        waitUntil(() -> "x2".contentEquals(packets.getText()));

        row(list, 1, R.id.iv_reward_to_open).performClick();
        // Opening one packet raises the balance to 362.0. Open all then adds only the remaining
        // packet, bringing it to 365.3. Exact equality holds only because the server returns these
        // values exactly.
        waitUntil(() -> balance() == 362.0);
        click(screen, R.id.rtv_packet_count);
        // Open all adds only the packet still closed.
        waitUntil(() -> balance() == 365.3);

        click(screen, R.id.rtv_lastest_news);
        RewardNewsActivity news = open(RewardNewsActivity.class, waitForStart(RewardNewsActivity.class));
        ImageView image = news.findViewById(R.id.iv_news_content);
        // The announcement's picture, scaled to the view's width (the placeholder is smaller).
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == image.getWidth());
    }

    @Test
    public void recommendationCountsAndPages() throws Exception {
        loggedIn();
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        // On the first day of a month, yesterday belongs to last month. Then this month counts
        // only today's 1, and last month counts 4 plus yesterday's 2, making 6.
        boolean yesterdayThisMonth = today.minusDays(1).getMonth() == today.getMonth();
        // Midnight on the first day of last month plus one hour (3,600,000 ms) always falls inside
        // last month.
        long lastMonth = today.withDayOfMonth(1).minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 3_600_000;
        // Seeds 1 for now, 2 for yesterday and 4 for last month: 7 in all.
        recommend(now);
        recommend(now - 86_400_000L);
        recommend(now - 86_400_000L);
        for (int i = 0; i < 4; i++) {
            recommend(lastMonth);
        }
        RewardActivity screen = open(RewardActivity.class, new Intent());
        click(screen, R.id.tv_recommend_list);
        RecommendListActivity recommend = open(RecommendListActivity.class, waitForStart(RecommendListActivity.class));
        waitUntil(() -> "1".contentEquals(((TextView) recommend.findViewById(R.id.tv_recommend_today)).getText()));
        assertEquals("2", text(recommend, R.id.tv_recommend_yesterday));
        assertEquals(yesterdayThisMonth ? "3" : "1", text(recommend, R.id.tv_recommend_this_month));
        assertEquals(yesterdayThisMonth ? "4" : "6", text(recommend, R.id.tv_recommend_last_month));

        // 12 seeded and 7 added: pages of 10, newest first.
        RecyclerView list = recommend.findViewById(R.id.rv_recommend);
        // The adapter is cast unchecked to read the items themselves.
        DefaultAdapter<Recommend> rows = (DefaultAdapter<Recommend>) list.getAdapter();
        waitUntil(() -> rows.getItemCount() >= 10);
        // Newest first, so the first item is the one seeded at now.
        assertEquals(now, rows.getItem(0).activacatedAt);
        list.scrollToPosition(9);
        // 12 seeded plus the 7 added gives 19. Scrolling to position 9 loads the second page of 9
        // items.
        waitUntil(() -> rows.getItemCount() == 19);
    }

    private static android.view.View row(RecyclerView list, int position, int id) {
        // Returns null when the position has no view holder yet.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static void recommend(long at) {
        StandIn.admin("POST", "/_admin/list/recommendations",
                "{\"driverId\":1001,\"activacatedAt\":" + at + ",\"user\":{\"mobile\":\"5678\"}}");
    }

    static double balance() {
        // Takes the balance of the first entry in the admin drivers list.
        JsonObject reply = JsonParser.parseString(StandIn.admin("GET", "/_admin/list/drivers", null)).getAsJsonObject();
        return reply.getAsJsonArray("data").get(0).getAsJsonObject().get("balance").getAsDouble();
    }
}
