/*
 * Shows one incoming ride call at a time so the driver can try to grab it, and moves on through
 * the presenter when a call is skipped, lost, cancelled or runs out of time. The first call comes
 * from the launching intent; later ones go to the presenter, which drives showCall, rideLost and
 * rideCancel through the view contract. showCall fills the screen, speaks a summary through
 * TTSUtil and starts a countdown in cdt that first locks the grab button for waitTime seconds and
 * then counts down the remaining grab time. rideLost reuses cdt for a five-second lost notice, and
 * killMyself and onDestroy cancel it.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerGetRideComponent;
import com.alrevio.taxi.driver.di.module.GetRideModule;
import com.alrevio.taxi.driver.mvp.contract.GetRideContract;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.presenter.GetRidePresenter;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;

/**
 * 抢单页面
 */
public class GetRideActivity extends BaseActivity<GetRidePresenter> implements GetRideContract.View {

  @BindView(R.id.rrl_get_ride_bg)
  RRelativeLayout rrlGrtRideBg;             //背景颜色・

  @BindView(R.id.tv_first_value)
  TextView tvFirstValue;                    //第一距离的值
  @BindView(R.id.tv_first)
  TextView tvFirst;                         //第一距离的单位
  @BindView(R.id.tv_second_value)
  TextView tvSecondValue;                    //第二距离的值
  @BindView(R.id.tv_second)
  TextView tvSecond;                        //第二距离的单位
  @BindView(R.id.tv_third_value)
  TextView tvThirdValue;                    //第三距离的值
  @BindView(R.id.tv_third)
  TextView tvThird;                         //第三距离的单位
  /**
   * Shown only together with llDistancePart3, when the call carries a price markup.
   */
  @BindView(R.id.iv_divider_2_3)
  ImageView ivDivider;
  @BindView(R.id.ll_distance_part_3)
  LinearLayout llDistancePart3;

  @BindView(R.id.tv_ride_type)
  RTextView tvRideType;                     //订单类型
  @BindView(R.id.tv_ride_tip)
  TextView tvRideTip;                      //时间/距离

  @BindView(R.id.tv_start)
  TextView tvStart;                        //起点
  @BindView(R.id.tv_end)
  TextView tvEnd;                          //终点

  @BindView(R.id.tv_time_last)
  TextView tvTimeLast;                    //抢单时间倒计时/

  @BindView(R.id.tv_get_ride_tip)
  TextView tvGetRideTip;                  //抢单按钮提示
  @BindView(R.id.rtl_get_ride)
  RelativeLayout rtlGetRide;               //抢单按钮

  @BindView(R.id.tv_start_detail)
  TextView tvStartDetail;                  //起始地址详情
  @BindView(R.id.tv_end_detail)
  TextView tvEndDetail;                    //终点地址详情

  @BindView(R.id.ll_ride_reward)
  LinearLayout llRideReward;               //订单奖励
  /**
   * Shown and hidden together with llRideReward.
   */
  @BindView(R.id.iv_reward_shadow)
  ImageView ivRewardShadow;
  @BindView(R.id.tv_ride_reward)
  TextView tvRideReward;                  //奖励金额
  /**
   * Single timer shared by the grab countdown and the lost notice; each path cancels the old one
   * before assigning a new one, so only one ticks at a time.
   */
  private CountDownTimer cdt;
  /**
   * Driver-to-origin distance in kilometers, set by showCall from the meter value.
   */
  private double distance;

  /**
   * Reset to true by each showCall and cleared by the first tick on which waitTime has reached
   * zero.
   */
  private boolean isWaiting = true;             //是否处于不能抢单的等待阶段
  /**
   * Records a rideLost that arrived during the lock, so it can be replayed when the lock ends.
   */
  private boolean isLost = false;               //是否已经抢完
  /**
   * Set by the category branch of showCall and passed to callTaxiGrab.
   */
  private boolean isAppoint = false;            //是否是预约单
  /**
   * Lock length in seconds, 3 for realtime and 5 for appointment calls; decremented on each locked
   * tick, so it ends at -1.
   */
  private int waitTime = 3;
  /**
   * 24-hour hour:minute format for the appointment time in the first column.
   */
  private SimpleDateFormat df = new SimpleDateFormat("HH:mm");


  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_get_ride;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the screen's component with this activity as the contract view; injection fills
    // mPresenter, which every other method here calls.
    DaggerGetRideComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .getRideModule(new GetRideModule(this))
            .build()
            .inject(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Only the launching intent's call is shown directly; later calls arrive through onNewIntent.
    showCall(getCallFromIntent(getIntent()));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A call delivered while this screen is already open is handed to the presenter rather than
    // shown here.
    mPresenter.handleWithNewCall(getCallFromIntent(intent));
  }

  @Override
  public void killMyself() {
    // Clears queued calls, then cancels the timer so its onFinish cannot request another call, and
    // silences speech before closing.
    mPresenter.clearCallList();
    if (cdt != null) {
      cdt.cancel();
      cdt = null;
    }
    TTSUtil.stop();
    finish();
  }

  @OnClick({R.id.rtl_get_ride, R.id.ll_title_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rtl_get_ride:
        // Tells the presenter whether the shown call is an appointment.
        mPresenter.callTaxiGrab(isAppoint);
        break;
      case R.id.ll_title_back: {
        // The title back area skips this call through the presenter.
        mPresenter.hasNext();
        break;
      }
    }
  }

  /**
   * 从intent中获取call  entity
   */
  public Call getCallFromIntent(Intent intent) {
    // Precondition: the intent carries a bundle extra "callBundle" holding a serializable
    // "newCall"; without the bundle, getBundleExtra returns null and this throws
    // NullPointerException.
    return (Call) intent.getBundleExtra("callBundle").getSerializable("newCall");
  }

  /**
   * 听单  设置页面布局
   */
  @Override
  public void showCall(Call call) {
    // Marks a call as on screen, then stops any timer left from the previous call or lost notice.
    mPresenter.setIsShowing(true);
    if (cdt != null) {
      cdt.cancel();
      cdt = null;
    }
    // Re-locks the button for the new call and drops a lost signal meant for the previous one.
    isWaiting = true;
    isLost = false;

    String text = "";
    // distanceToOrigin is in meters, e.g. 6200 becomes 6.2.
    distance = call.distanceToOrigin / 1000.0;    //司机到起点总距离 （ 公里 )
    // Skips calls beyond the driver's chosen limit, read as a string from the "acceptOption" MMKV
    // store with default 5; with 6.2 > 5 and appointmentCallId 0 the call is neither shown nor
    // spoken. A nonzero appointmentCallId is never skipped here. The button reset, countdown and
    // address fields below still run on this path.
    if (distance > Double.parseDouble(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen", "5"))
            && call.appointmentCallId == 0) {
      mPresenter.hasNext();
      //直接下一单
    } else {

      if (call.category == EnumEntity.RideCategory.realtime) {
        isAppoint = false;
        waitTime = 3;
        // Realtime calls register both their rideId and callId.
        mPresenter.setCurrentRideId(call.rideId, call.callId);

        // text gathers the spoken summary, appended section by section in display order.
        text += "实时,";

        tvRideType.setText("实时");
        tvRideTip.setVisibility(View.GONE);

        //有奖励时显示奖励布局
        if (TextUtils.isEmpty(call.onlineOrderReward)) {
          // Calls without a reward get the plain color scheme and no reward row.
          setTextColor(false);
          llRideReward.setVisibility(View.GONE);
          ivRewardShadow.setVisibility(View.GONE);
        } else {
          setTextColor(true);
          llRideReward.setVisibility(View.VISIBLE);
          ivRewardShadow.setVisibility(View.VISIBLE);
          tvRideReward.setText(call.onlineOrderReward + "元");
          text += "此单奖励" + call.onlineOrderReward + "元,";
        }
        //没有加价，隐藏布局3，和第2第3距离的中间间隔线
        //加价大于0， 显示3布局
        if (call.priceMarkup > 0) {
          ivDivider.setVisibility(View.VISIBLE);
          llDistancePart3.setVisibility(View.VISIBLE);
          tvThirdValue.setText(String.valueOf(call.priceMarkup));
          tvThird.setText("调度费(元)");

          text += "加价" + call.priceMarkup + "元,";

        } else {
          ivDivider.setVisibility(View.GONE);
          llDistancePart3.setVisibility(View.GONE);
        }


        //TTS语音播报 -- 距离
        if (distance < 1) {
          // Under 1 km the distance is shown in whole meters, e.g. 0.456 gives 456; otherwise in
          // kilometers to one decimal, e.g. 3.456 gives round(34.56) = 35, then 3.5.
          tvFirstValue.setText(String.valueOf(Math.round(distance * 1000)));
          tvFirst.setText("距您(米)");
          text += "，距您" + Math.round(distance * 1000) + "米";
        } else {
          tvFirstValue.setText(String.valueOf(Math.round(distance * 10) / 10.0));
          tvFirst.setText("距您(公里)");
          text += "，距您" + Math.round(distance * 10) / 10.0 + "公里";
        }

        // call.distance is the trip length, treated as kilometers here, with the same meter or
        // one-decimal rounding as the pickup distance.
        if (call.distance < 1) {
          tvSecondValue.setText(String.valueOf(Math.round(call.distance * 1000)));
          tvSecond.setText("全程(米)");

          text += "全程" + Math.round(call.distance * 1000) + "米，从，" + call.origin + "出发，到，" + call.destination;
        } else {
          tvSecondValue.setText(String.valueOf(Math.round(call.distance * 10) / 10.0));
          tvSecond.setText("全程(公里)");

          text += "全程" + Math.round(call.distance * 10) / 10.0 + "公里，从，" + call.origin + "出发，到，" + call.destination;
        }

      } else if (call.category == EnumEntity.RideCategory.appointment) {

        // Appointment calls always get the plain scheme, whatever onlineOrderReward holds.
        setTextColor(false);
        llRideReward.setVisibility(View.GONE);
        ivRewardShadow.setVisibility(View.GONE);

        // The appointment id is passed as both the ride id and the call id.
        mPresenter.setCurrentRideId(call.appointmentCallId, call.appointmentCallId);

        isAppoint = true;
        // Appointment calls lock for 5 seconds instead of 3 and get a 26-second timer instead of
        // 24.
        waitTime = 5;
        text += "预约,";

        tvRideType.setText("预约单");
        tvRideTip.setVisibility(View.VISIBLE);
        if (distance < 1) {
          // The pickup distance moves to the tip line, since the first column holds the scheduled
          // time.
          tvRideTip.setText("距您" + Math.round(distance * 1000) + "米");
        } else {
          tvRideTip.setText("距您" + Math.round(distance * 10) / 10.0 + "公里");
        }

        //如果加价大于0， 显示3布局    显示调度费3数字
        if (call.priceMarkup > 0) {
          ivDivider.setVisibility(View.VISIBLE);
          llDistancePart3.setVisibility(View.VISIBLE);
          tvThirdValue.setText(String.valueOf(call.priceMarkup));
          tvThird.setText("调度费(元)");

          text += "加价" + call.priceMarkup + "元,";

        } else {
          ivDivider.setVisibility(View.GONE);
          llDistancePart3.setVisibility(View.GONE);
        }

        //第一栏显示预约的时间和星期
        tvFirstValue.setText(df.format(call.scheduleTime));
        // The weekday name labels the HH:mm time above it.
        tvFirst.setText(TimeUtils.getChineseWeek(call.scheduleTime));

        text += TimeUtils.getChineseWeek(call.scheduleTime) + df.format(call.scheduleTime);

        if (call.distance < 1) {
          tvSecondValue.setText(String.valueOf(Math.round(call.distance * 1000)));
          tvSecond.setText("全程(米)");

          text += "全程" + Math.round(call.distance * 1000) + "米，从，" + call.origin + "出发，到，" + call.destination;
        } else {
          tvSecondValue.setText(String.valueOf(Math.round(call.distance * 10) / 10.0));
          tvSecond.setText("全程(公里)");

          text += "全程" + Math.round(call.distance * 10) / 10.0 + "公里，从，" + call.origin + "出发，到，" + call.destination;
        }
      }
      // A call matching neither category reaches this with an empty text.
      TTSUtil.speak(text);
    }
    rtlGetRide.setBackgroundResource(R.drawable.get_ride_btn_bg);
    // The button starts disabled; the countdown enables it once the lock ends.
    rtlGetRide.setEnabled(false);

    if (cdt != null) {
      cdt.cancel();
    }
    //先等待 waitTime 秒不能抢单，之后显示抢单剩余时间
    cdt = new CountDownTimer(isAppoint ? 26000 : 24000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        try {
          if (isWaiting) {      //开始无法点击的等待阶段
            //显示
            tvTimeLast.setText(waitTime + "s");
            tvGetRideTip.setText("倒计时结束可抢单");

            if (waitTime <= 0) {
              isWaiting = false;

              rtlGetRide.setEnabled(true);
              rtlGetRide.setClickable(true);
              tvTimeLast.setText(millisUntilFinished / 1000 + "s");
              tvGetRideTip.setText("抢单");

              //处理无法抢的状态
              if (isLost) {
                // A loss that came during the lock is replayed now, which swaps this timer for the
                // lost notice.
                isLost = false;
                rideLost();
              }
            }
            waitTime--;
          } else {
            rtlGetRide.setEnabled(true);
            rtlGetRide.setClickable(true);
            tvTimeLast.setText(millisUntilFinished / 1000 + "s");
            tvGetRideTip.setText("抢单");
          }
        } catch (NullPointerException e) {
          // A NullPointerException here, such as after unbind has cleared the views, drops the
          // call: the presenter moves on and this timer stops.
          e.printStackTrace();

          mPresenter.hasNext();
          cancel();
        }
      }

      @Override
      public void onFinish() {
        // Grab time ran out with no result, so the next call is requested.
        mPresenter.hasNext();
      }
    };
    cdt.start();

    tvStart.setText(call.origin);
    tvStartDetail.setText(call.originPlaceName);

    tvEnd.setText(call.destination);
    tvEndDetail.setText(call.destinationPlaceName);
  }


  //订单被抢后  显示 按钮无法点击
  @Override
  public void rideLost() {

    // During the lock only the loss is recorded; the tick that ends the lock calls back in.
    if (isWaiting) {    // 无法点击状态
      isLost = true;
      return;
    } else {
      // Shows the lost background and blocks further clicks on the grab button.
      rtlGetRide.setBackgroundResource(R.drawable.bg_round_corner_button_red);
      rtlGetRide.setClickable(false);

      if (cdt != null) {
        cdt.cancel();
        cdt = null;
      }
      // 显示倒计时 5s

      cdt = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          tvTimeLast.setText(millisUntilFinished / 1000 + "s");
          tvGetRideTip.setText("订单已被抢");
        }

        @Override
        public void onFinish() {
          mPresenter.hasNext();
        }
      }.start();

      TTSUtil.speak("订单已被抢");
    }
  }

  @Override
  public void rideCancel() {
    // A cancelled call moves to the next one at once, with no notice period as in rideLost.
    mPresenter.hasNext();

    TTSUtil.speak("订单已取消");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops ticks that would otherwise touch views after destruction.
    if (cdt != null) {
      cdt.cancel();
      cdt = null;
    }
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      // The hardware back key is consumed so it does not leave this screen; other keys take the
      // default path.
      case KeyEvent.KEYCODE_BACK:         //屏蔽返回键
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }


  /**
   * 重置各个字体颜色
   *
   * @param hasReward 是否含有奖励
   */
  public void setTextColor(boolean hasReward) {
    // With a reward, the background takes the reward color array and labels and values get two
    // separate colors; without one, the plain array is used and all text is white.
    if (hasReward) {
      //背景
      rrlGrtRideBg.getHelper().setBackgroundColorNormalArray(
              getResources().getIntArray(R.array.get_ride_bg_reward));
      //时间距离
      tvRideTip.setTextColor(Color.parseColor("#563B16"));

      //两头距离
      tvFirst.setTextColor(Color.parseColor("#40290C"));
      tvFirstValue.setTextColor(Color.parseColor("#563B16"));
      tvSecond.setTextColor(Color.parseColor("#40290C"));
      tvSecondValue.setTextColor(Color.parseColor("#563B16"));
      tvThird.setTextColor(Color.parseColor("#40290C"));
      tvThirdValue.setTextColor(Color.parseColor("#563B16"));

      //路程详细
      tvStart.setTextColor(Color.parseColor("#40290C"));
      tvStartDetail.setTextColor(Color.parseColor("#563B16"));
      tvEnd.setTextColor(Color.parseColor("#40290C"));
      tvEndDetail.setTextColor(Color.parseColor("#563B16"));

    } else {
      //背景
      rrlGrtRideBg.getHelper().setBackgroundColorNormalArray(
              getResources().getIntArray(R.array.get_ride_bg));

      //时间距离
      tvRideTip.setTextColor(Color.parseColor("#FFFFFF"));

      //两头距离
      tvFirst.setTextColor(Color.parseColor("#FFFFFF"));
      tvFirstValue.setTextColor(Color.parseColor("#FFFFFF"));
      tvSecond.setTextColor(Color.parseColor("#FFFFFF"));
      tvSecondValue.setTextColor(Color.parseColor("#FFFFFF"));
      tvThird.setTextColor(Color.parseColor("#FFFFFF"));
      tvThirdValue.setTextColor(Color.parseColor("#FFFFFF"));

      //路程详细
      tvStart.setTextColor(Color.parseColor("#FFFFFF"));
      tvStartDetail.setTextColor(Color.parseColor("#FFFFFF"));
      tvEnd.setTextColor(Color.parseColor("#FFFFFF"));
      tvEndDetail.setTextColor(Color.parseColor("#FFFFFF"));

    }
  }


}
