/*
 * Shows a driver's membership home screen: initData asks the presenter for rebate info, today's
 * income and the level opening rules, and the view callbacks setRebateInfo, setTodayIncome,
 * setOpenRules and setDriverRebateRule fill the bound views from those results. setRebateInfo
 * stores the driver's level in currentLevel, which setDriverRebateRule reads to choose which point
 * rules to show. If the rules arrive before any rebate info, they are matched against the default
 * level 1. setOpenRules keeps the first level's name for the upgrade tip. Taps open in-app web
 * pages or other activities, or switch the host activity's page, and the call-related callbacks do
 * nothing here.
 */
package com.alrevio.taxi.driver.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BaseFragment;
import com.alrevio.taxi.driver.di.component.DaggerHomeComponent;
import com.alrevio.taxi.driver.mvp.contract.HomeContract;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Rebate;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;
import com.alrevio.taxi.driver.mvp.presenter.HomePresenter;
import com.alrevio.taxi.driver.mvp.ui.activity.BeMemberActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Injected through HomeFragment_MembersInjector; here it only serializes the location payload
     * passed to the market page.
     */
    @Inject
    Gson mGson;

    /**
     * ButterKnife fills these from the inflated fragment_home layout, so every setter below
     * depends on the view having been created and bound.
     */
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_invite_rule)
    TextView tvInviteRule;
    @BindView(R.id.tv_ride_rule)
    TextView tvRideRule;
    @BindView(R.id.tv_mark_rule)
    TextView tvMarkRule;
    @BindView(R.id.civ_head_card_open)
    CircleImageView civHeadCardOpen;
    @BindView(R.id.tv_name_card_open)
    TextView tvNameCardOpen;
    @BindView(R.id.isb_vip_growth)
    IndicatorSeekBar isbVipGrowth;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.tv_first_level_tip)
    TextView tvFirstLevelTip;
    @BindView(R.id.ll_no_vip)
    LinearLayout llNoVip;
    @BindView(R.id.rl_level_zero_tip)
    RelativeLayout rlLevelZeroTip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.ll_point_mission)
    LinearLayout llPointMission;
    @BindView(R.id.ll_vip_part)
    LinearLayout llVipPart;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.ll_vip_right)
    LinearLayout llVipRight;
    @BindView(R.id.tv_level_1_name)
    TextView tvLevel1Name;
    @BindView(R.id.tv_level_1_text)
    TextView tvLevel1Text;
    @BindView(R.id.tv_level_2_name)
    TextView tvLevel2Name;
    @BindView(R.id.tv_level_2_text)
    TextView tvLevel2Text;
    @BindView(R.id.tv_level_3_name)
    TextView tvLevel3Name;
    @BindView(R.id.tv_level_3_text)
    TextView tvLevel3Text;

    /**
     * Set to true when the last rebate info had level 0 and to false for any positive level; a
     * null rebate or a negative level leaves it unchanged.
     */
    private boolean isLevelZero = false;
    /**
     * Holds the default first-level name until setOpenRules supplies one, and feeds the upgrade
     * tip text.
     */
    private String firstLevelName = "一星会员";

    /**
     * Starts at 1, so rule matching uses level one until setRebateInfo runs; levels outside 1 to 3
     * make setDriverRebateRule return without changes.
     */
    private int currentLevel = 1;

    /**
     * Sets no arguments, because the fragment loads everything it shows through the presenter.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // and Gson, which initData and the click handler depend on.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the three loads whose results come back through the view callbacks below.
        mPresenter.getRebateInfo();
        mPresenter.getTodayIncome();
        mPresenter.getOpenRule();
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only Message payloads are examined; any other data type is ignored.
        if (data instanceof Message) {
            Message message = (Message) data;
            switch (message.what) {

            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    boolean isFirstShow = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs each visibility change, and nothing else in this class depends on it.
        Timber.e("isVisibleToUser: %s", isVisibleToUser);
    }

    /**
     * Both the level-rights text and the rights row open the same page, and each of the three
     * level cards opens that page with its own initial query value.
     */
    @OnClick({R.id.tv_vip_level_right, R.id.rl_invite_customer,
            R.id.rl_get_mark, R.id.rl_become_vip,
            R.id.rl_invite_shoper, R.id.ll_vip_rebate,
            R.id.ll_vip_market, R.id.ll_level_rights, R.id.ll_level_1,
            R.id.ll_level_2, R.id.ll_level_3})
    public void onViewClicked(View view) {
        Intent intent;
        OtherEntity.LocateForH5Entity locateForH5Entity;
        switch (view.getId()) {
            case R.id.tv_vip_level_right:
            case R.id.ll_level_rights:
                launchActivity(new Intent(getContext(), InAppWebActivity.class)
                        .putExtra("url", "https://taxi.example/marketing/rights"));
                break;
            case R.id.rl_invite_customer:
                intent = new Intent(getContext(), ShowRecommendCodeActivity.class);
                launchActivity(intent);
                break;
            case R.id.rl_get_mark:
            case R.id.rl_invite_shoper:
                ((MainActivity) getActivity()).setCurrentPage(0);
                break;
            case R.id.rl_become_vip:
                launchActivity(new Intent(getContext(), BeMemberActivity.class));
                break;
            case R.id.ll_vip_rebate:
                launchActivity(new Intent(getContext(), InAppWebActivity.class)
                        .putExtra("url", "https://taxi.example/marketing/rebate"));
                break;
            case R.id.ll_vip_market:
                // Builds the market page's location from the location service singleton and the
                // adcode saved in the "account" store, then passes it as JSON in the
                // "marketLocation" extra.
                locateForH5Entity = new OtherEntity.LocateForH5Entity();
                locateForH5Entity.location = new OtherEntity.H5Location();
                locateForH5Entity.location.lat = NetDriverLocationService.getInstance().latitude;
                locateForH5Entity.location.lng = NetDriverLocationService.getInstance().longitude;
                locateForH5Entity.city = NetDriverLocationService.getInstance().getCity();
                locateForH5Entity.adcode = MMKVUtil.getInstance("account").getString("adCode");
                launchActivity(new Intent(getContext(), InAppWebActivity.class)
                        .putExtra("url", "https://taxi.example/marketing/")
                        .putExtra("marketLocation", mGson.toJson(locateForH5Entity)));
                break;
            case R.id.ll_level_1:
                launchActivity(new Intent(getContext(), InAppWebActivity.class)
                        .putExtra("url", "https://taxi.example/marketing/rights?initial=1"));
                break;
            case R.id.ll_level_2:
                launchActivity(new Intent(getContext(), InAppWebActivity.class)
                        .putExtra("url", "https://taxi.example/marketing/rights?initial=2"));
                break;
            case R.id.ll_level_3:
                launchActivity(new Intent(getContext(), InAppWebActivity.class)
                        .putExtra("url", "https://taxi.example/marketing/rights?initial=3"));
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the text reaches the snackbar helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before it is handed to ArmsUtils to start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setRebateInfo(Rebate rebate) {
        // With no rebate, shows the non-member layout and takes the name from the "account" store;
        // the avatar and points text are left unchanged.
        if (rebate == null) {
            llNoVip.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            tvName.setText(MMKVUtil.getInstance("account").getString("driverName"));
            llPointMission.setVisibility(View.GONE);
            llVipPart.setVisibility(View.GONE);
            llVipRight.setVisibility(View.VISIBLE);
        } else {
            // Recorded before the branch so setDriverRebateRule sees the level even when it is
            // negative or 0.
            currentLevel = rebate.level.level;

            tvPoints.setText(String.valueOf(rebate.user.validPoint));
            // A negative level gets the same non-member layout, but the name and avatar come from
            // the response.
            if (rebate.level.level < 0) {
                llNoVip.setVisibility(View.VISIBLE);
                rlVip.setVisibility(View.GONE);
                tvName.setText(rebate.user.name);
                mPresenter.setImage(rebate.user.avatarUrl, civHead);
                llPointMission.setVisibility(View.GONE);
                llVipPart.setVisibility(View.GONE);
                llVipRight.setVisibility(View.VISIBLE);
            } else {
                llNoVip.setVisibility(View.GONE);
                rlVip.setVisibility(View.VISIBLE);
                // The bar's max is nextNum, or count when nextNum is 0 so the bar reads full;
                // count 3 and nextNum 10 show 3 of 10, while count 5 and nextNum 0 show 5 of 5.
                isbVipGrowth.setMax(rebate.level.nextNum == 0 ? rebate.level.count : rebate.level.nextNum);
                isbVipGrowth.setProgress(rebate.level.count);
                // A nonzero group shows how many more passengers must be invited to reach the next
                // level; a group of 0 shows the current level's benefits.
                if (rebate.level.group != 0) {
                    tvNextLevel.setText(String.format("距离下一等级还需邀请乘客%s人", rebate.level.group));
                } else {
                    tvNextLevel.setText(String.format("当前可享受%s权益", rebate.level.levelName));
                }
                tvVipLevel.setText(String.format(" %s", rebate.level.levelName));
                tvNameCardOpen.setText(rebate.user.name);
                mPresenter.setImage(rebate.user.avatarUrl, civHeadCardOpen);
                llPointMission.setVisibility(View.VISIBLE);
                llVipPart.setVisibility(View.VISIBLE);
                llVipRight.setVisibility(View.GONE);
                // Level 0 reveals the zero-level tip, but a positive level does not hide it again
                // if an earlier response showed it.
                if (rebate.level.level == 0) {
                    isLevelZero = true;
                    rlLevelZeroTip.setVisibility(View.VISIBLE);
                } else {
                    isLevelZero = false;
                }
            }
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void addCall(Call call) {

    }

    @Override
    public void grabCall(String callId) {

    }

    @Override
    public void cancelCall(String callId) {

    }

    @Override
    public void lostCall(String callId) {

    }

    @Override
    public void setOpenRules(SBOuter.LevelSBOuter levelSBOuter) {
        // Without rules, only the three level names fall back to the defaults, and the level
        // description texts keep their current content.
        if (levelSBOuter != null) {
            tvLevel1Name.setText(levelSBOuter.level1.name);
            tvLevel1Text.setText(levelSBOuter.level1.text);

            tvLevel2Name.setText(levelSBOuter.level2.name);
            tvLevel2Text.setText(levelSBOuter.level2.text);

            tvLevel3Name.setText(levelSBOuter.level3.name);
            tvLevel3Text.setText(levelSBOuter.level3.text);

            firstLevelName = levelSBOuter.level1.name;
        } else {
            tvLevel1Name.setText("一星会员");
            tvLevel2Name.setText("二星会员");
            tvLevel3Name.setText("三星会员");

            firstLevelName = "一星会员";
        }
        // Built after either branch, so the tip always names the first-level name that applies at
        // that moment.
        tvFirstLevelTip.setText("只有升级到" + firstLevelName + "或以上等级才可享受会员权益。");
    }

    @Override
    public void setTodayIncome(ResponseEntity.TodayRebate todayRebate) {
        // Both strings must parse as numbers, or parseDouble throws; with money "0.00" and point
        // "0" the no-income text is shown, while money "12.5" and point "0" show both values.
        if (Double.parseDouble(todayRebate.money) == 0d && Double.parseDouble(todayRebate.point) == 0d) {
            tvTodayIncome.setText(String.format("暂无收益"));
        } else {
            tvTodayIncome.setText(String.format("%s元  %s积分", todayRebate.money, todayRebate.point));
        }
    }

    @Override
    public void setDriverRebateRule(List<ResponseEntity.RebateRule> rebateRules) {
        // A null or empty list returns early and leaves the rule texts as they were.
        if (rebateRules == null || rebateRules.size() <= 0) {
            return;
        }
        String memberLevelTag;
        // Maps levels 1 to 3 to the tags used in the rules; for level 0 or a negative level
        // nothing is shown.
        switch (currentLevel) {
            case 1:
                memberLevelTag = "one";
                break;
            case 2:
                memberLevelTag = "two";
                break;
            case 3:
                memberLevelTag = "three";
                break;
            default:
                return;
        }

        // Every rule for the driver's level is applied in list order, so a later rule with the
        // same event overwrites the earlier text, and rules with other events are skipped.
        for (ResponseEntity.RebateRule rebateRule : rebateRules) {
            if (rebateRule.memberLevel.equals(memberLevelTag)) {
                if (rebateRule.event == EnumEntity.RebateEvent.recommend_customer) {
                    tvInviteRule.setText(String.format("每成功推广一个乘客得%s分", rebateRule.point));
                    tvInviteRule.setVisibility(View.VISIBLE);
                } else if (rebateRule.event == EnumEntity.RebateEvent.driver_taxi) {
                    tvRideRule.setText(String.format("每完成一单得%s分", rebateRule.point));
                    tvRideRule.setVisibility(View.VISIBLE);
                } else if (rebateRule.event == EnumEntity.RebateEvent.driver_get_praise) {
                    tvMarkRule.setText(String.format("每获得一个五星好评得%s分", rebateRule.point));
                    tvMarkRule.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
