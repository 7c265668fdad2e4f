/*
 * Assigns NewsListItemHolder's view fields from a row's root view and routes clicks to its
 * onViewClicked; unbind undoes both. The constructor fills each annotated field and attaches a
 * click listener to the close icon and the row body only when they exist in the layout. unbind
 * nulls the fields and detaches those listeners.
 */
package com.alrevio.taxi.driver.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevio.taxi.driver.R;

public class NewsListItemHolder_ViewBinding implements Unbinder {
  private NewsListItemHolder target;

  /**
   * Views that received a listener, kept so unbind can detach them; null when the layout lacks
   * them.
   */
  private View view2131230983;

  private View view2131231059;

  @UiThread
  public NewsListItemHolder_ViewBinding(final NewsListItemHolder target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the id is absent, while the required ones for the
    // date and icon throw instead.
    target.tvMessageType = Utils.findOptionalViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    target.ivMessageRedPacket = Utils.findOptionalViewAsType(source, R.id.iv_message_red_packet, "field 'ivMessageRedPacket'", ImageView.class);
    target.tvMessageAmount = Utils.findOptionalViewAsType(source, R.id.tv_message_amount, "field 'tvMessageAmount'", TextView.class);
    target.tvMessageContent = Utils.findOptionalViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    // Looked up with findViewById so a missing close icon is skipped, matching the @Optional click
    // binding.
    view = source.findViewById(R.id.iv_message_close);
    if (view != null) {
      view2131230983 = view;
      // The debouncing listener ignores a click that follows one it has just handled, so a quick
      // double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_message_item);
    if (view != null) {
      view2131231059 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListItemHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageType = null;
    target.tvMessageDate = null;
    target.ivMessageIcon = null;
    target.ivMessageRedPacket = null;
    target.tvMessageAmount = null;
    target.tvMessageContent = null;

    // Removing the listeners drops the anonymous classes that reference the holder.
    if (view2131230983 != null) {
      view2131230983.setOnClickListener(null);
      view2131230983 = null;
    }
    if (view2131231059 != null) {
      view2131231059.setOnClickListener(null);
      view2131231059 = null;
    }
  }
}
