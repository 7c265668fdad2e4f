/*
 * Shows MessageItem entries through DefaultAdapter. Each entry is sorted into one of three view
 * types, and those types use two layouts. A single NewsListItemHolder binds every row, so the view
 * type only chooses which layout is inflated.
 */
package com.alrevio.taxi.driver.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;
import com.alrevio.taxi.driver.mvp.ui.holder.NewsListItemHolder;

import java.util.List;

public class NewsAdapter extends DefaultAdapter<MessageItem> {
    /**
     * View type for an entry that is not plain text and has an empty secondary field.
     */
    private static final int TYPE = 0;
    /**
     * View type for plain-text entries.
     */
    private static final int CONTENT = 1;
    /**
     * View type for structured entries whose contentJson carries a non-empty secondary value.
     */
    private static final int TYPE_CONTENT = 2;

    public NewsAdapter(List<MessageItem> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MessageItem> getHolder(View v, int viewType) {
        return new NewsListItemHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // isPlainText is tested first, so a plain-text entry never has its contentJson read.
        if(getItem(position).isPlainText) {
            return CONTENT;
        }else if(!TextUtils.isEmpty(getItem(position).contentJson.secondary)) {
            // TextUtils.isEmpty treats a null secondary the same as "", so both fall through to
            // TYPE.
            return TYPE_CONTENT;
        }else {
            return TYPE;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            // CONTENT and TYPE_CONTENT share one layout; they stay separate types only in how they
            // are classified.
            case TYPE_CONTENT:
            case CONTENT:
                return R.layout.item_main_news;
            case TYPE:
            default:
                // TYPE and any unknown value use the type-only layout.
                return R.layout.item_main_news_type;

        }
    }
}
