/*
 * Shows the driver's current role as an icon, a label and a switch button, and lets the user
 * switch role from that button. setRole must be called after construction to fill the views with a
 * role. A click on the button advances the role through setRole and then reports the new value to
 * the registered listener.
 */
package com.alrevio.taxi.driver.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevio.taxi.driver.R;
import com.ruffian.library.widget.RTextView;

public class ModeSettingRoleView extends LinearLayout implements View.OnClickListener{

    /**
     * Role codes understood by setRole; any other integer is first reduced modulo 2 onto one of
     * these two values.
     */
    public static final int ROLE_TAXI = 0;
    public static final int ROLE_SUB = 1;
    private int role;
    private ImageView ivRole;
    private TextView tvRole;
    private RTextView rtvRoleChange;
    private OnViewClickListener listener;

    public ModeSettingRoleView(Context context) {
        super(context);
        init( null,0);
    }

    public ModeSettingRoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs,0);
    }

    public ModeSettingRoleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs,defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflates the layout with this view as parent, so the child views exist before initView
        // looks them up; every constructor goes through here.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_mode_setting_role, this);
        initView();
    }

    private void initView(){
        ivRole = (ImageView) this.findViewById(R.id.iv_role);
        tvRole = (TextView) this.findViewById(R.id.tv_role);
        rtvRoleChange = (RTextView) this.findViewById(R.id.rtv_role_change);

        rtvRoleChange.setOnClickListener(this);
    }

    /**
     * Stores role modulo 2 and restyles icon, label, text colour and button to match, e.g. 3
     * becomes 1 (ROLE_SUB) and 2 becomes 0 (ROLE_TAXI). A negative input leaves -1, which matches
     * neither branch, so the views keep their previous look.
     */
    public void setRole(int role) {
        this.role = role % 2;
        if(this.role == ROLE_TAXI){
            ivRole.setImageResource(R.drawable.role_taxi_driver);
            tvRole.setText("司机");
            tvRole.setTextColor(Color.parseColor("#F7801E"));
            rtvRoleChange.setText("切换成代驾");
            rtvRoleChange.getHelper().setBackgroundColorNormal(Color.parseColor("#7A8FFC"));
            // In the taxi role the switch button is hidden but still takes its space in the
            // layout, so the row does not shift between roles.
            rtvRoleChange.setVisibility(INVISIBLE);
        }else if(this.role == ROLE_SUB){
            ivRole.setImageResource(R.drawable.role_sub_driver);
            tvRole.setText("代驾");
            tvRole.setTextColor(Color.parseColor("#7A8FFC"));
            rtvRoleChange.setText("切换成司机");
            rtvRoleChange.getHelper().setBackgroundColorNormal(Color.parseColor("#F7801E"));
            rtvRoleChange.setVisibility(VISIBLE);
        }
    }

    /**
     * Without a listener the click is ignored and the role does not change. Otherwise the role is
     * advanced by one and the reduced value is reported: from ROLE_SUB, 1 + 1 = 2 becomes 0, so
     * the listener receives ROLE_TAXI.
     */
    @Override
    public void onClick(View v) {
        if(listener == null){
            return;
        }
        if(v.getId() == R.id.rtv_role_change){
            setRole(role + 1);
            listener.onRoleChanged(role);
        }
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the role only after a switch made through the button; calling setRole from code
     * does not trigger it.
     */
    public interface OnViewClickListener{
        void onRoleChanged(int role);
    }

}
