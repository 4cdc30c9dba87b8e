/*
 * Binds new-arrival items to a two-column staggered grid with two row layouts, AD and NORMAL,
 * picked by each item's type. convert sizes the cover image from the screen width and a per-type
 * design ratio, caches the computed height per position in hashMap, loads the cover with Glide,
 * and sets margins by position parity. For items that are not AD it also fills the text fields and
 * rebuilds the title through setRichText, which prefixes it with a tag image loaded
 * asynchronously. clear empties the height cache, which is keyed by position only and so does not
 * follow items if the list changes.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.app.utils.URLDrawable;
import com.fennovel.portalapp.app.utils.VerticalImageSpan;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;

import java.util.HashMap;
import java.util.List;

/**
 * 上新的瀑布流
 */
public class BrandNewWaterfallAdapter extends BaseMultiItemQuickAdapter<NewMemberClassificationBean.RetBean.TwoBean.ItemListBean, BaseViewHolder> {
    /**
     * Registers one layout per type; BaseMultiItemQuickAdapter picks the layout from each bean's
     * getItemType, so beans must report AD or NORMAL.
     */
    public BrandNewWaterfallAdapter(List<NewMemberClassificationBean.RetBean.TwoBean.ItemListBean> data) {
        super(data);
        addItemType(AD, R.layout.item_brand_new_waterfall_ad);
        addItemType(NORMAL, R.layout.item_brand_new_waterfall_normal);
    }

    public static final int AD = 0;
    public static final int NORMAL = 1;

    /**
     * Image height in pixels keyed by adapter position; the first bind of a position stores it and
     * later binds reuse it.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Column image width in pixels, recomputed on every bind; mHeight holds the last cached height
     * that was applied.
     */
    private int mWidth;
    private int mHeight;

    @Override
    protected void convert(BaseViewHolder helper, NewMemberClassificationBean.RetBean.TwoBean.ItemListBean itemBean) {
        Log.e("BaseViewHolder", "convert: " + helper.getAdapterPosition());
        ImageView imageView = helper.getView(R.id.iv_cover);
        int position = helper.getAbsoluteAdapterPosition();
        //已缓存高度时直接套用
        if (hashMap.get(helper.getAdapterPosition()) != null) {
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            mHeight = hashMap.get(position);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            imageView.setLayoutParams(params);

            Log.e("TAG:" + position, "convert: mHeight:" + mHeight);
        }
        // Design height against a design width of 172: AD uses 208 and NORMAL 230.
        int imageWidth; //设计稿上的高度（宽度为172）
        if (itemBean.getItemType() == AD) {
            imageWidth = 208;
        } else {
            imageWidth = 230;
        }
        // Each column is half the screen minus 15dp. Example: a 1080px screen at 3x density gives
        // 540 − 45 = 495px, so a NORMAL image is 495 × 230 / 172 = 661px tall and an AD image 495
        // × 208 / 172 = 598px, integer division truncating.
        mWidth = ArmsUtils.getScreenWidth(getContext()) / 2 - UIUtils.dp2px(15);
        int imageHeight = mWidth * imageWidth / 172;
        Log.e("TAG:" + position, "convert get: mHeight:" + imageHeight + "  mWidth:" + mWidth);
        if (hashMap.get(position) == null) {
            hashMap.put(position, imageHeight);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = mWidth;
            params.height = imageHeight;
            imageView.setLayoutParams(params);
            Log.e("TAG:" + position, "convert put: mHeight:" + imageHeight);

        }
        Glide.with(getContext()).asBitmap().load(itemBean.getImg()).into(imageView);

        LinearLayout llRoot = helper.getView(R.id.ll_root);
        // Even positions get 6dp left and 10dp right margins, odd positions the mirror; the cast
        // requires the root to be laid out by a StaggeredGridLayoutManager, and the params object
        // is changed in place.
        if (position % 2 == 0) {
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) llRoot.getLayoutParams();
            layoutParams.leftMargin = UIUtils.dp2px(6);
            layoutParams.topMargin = UIUtils.dp2px(10);
            layoutParams.rightMargin = UIUtils.dp2px(10);
        } else {
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) llRoot.getLayoutParams();
            layoutParams.leftMargin = UIUtils.dp2px(10);
            layoutParams.topMargin = UIUtils.dp2px(10);
            layoutParams.rightMargin = UIUtils.dp2px(6);
        }
        // AD rows get only the cover and margins; the text fields are filled only for other types.
        if (itemBean.getItemType() != AD) {
            //标题
            helper.setText(R.id.tv_title, itemBean.getCataName());
            //描述
            helper.setText(R.id.tv_desc, itemBean.getProductTitleTwo());
            //钱
            helper.setText(R.id.tv_money, itemBean.getUnit() + "");
            //月销量
            helper.setText(R.id.tv_sale_num, "月销" + itemBean.getSalesVolume());
            // setRichText then replaces the plain title set above with one that can carry the tag
            // image.
            TextView textView = helper.getView(R.id.tv_title);
            setRichText(getContext(), textView, itemBean.getCataName(), itemBean.getSale_tags());
        }
    }

    /**
     * 设置带标签列表内容（小图）
     *
     * @param context
     * @param textview textview控件
     * @param text     文字
     * @param url      图片地址
     */
    private void setRichText(Context context, TextView textview, String text, String url) {
        // A fresh tag object marks the latest request for this TextView; because views are
        // recycled, a Glide callback from an older binding finds a different tag and returns
        // early.
        final Object requestTag = new Object();
        textview.setTag(requestTag);
        // The tag is set before this check, so an empty title still makes any earlier pending
        // callback for this view do nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float textSize = textview.getTextSize();
        SpannableString spannableString = new SpannableString(text);
        URLDrawable urlDrawable = new URLDrawable();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (textview.getTag() != requestTag) {
                            return;
                        }
                        // Any exception while building the span is swallowed, leaving the plain
                        // title that was set synchronously.
                        try {
                            float wh = resource.getWidth() * 1.0f / resource.getHeight();

                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(),resource);
                            // The three leading spaces give the image span a character to cover:
                            // it replaces index 0 to 1, and the other two spaces separate the
                            // image from the title.
                            SpannableString spannableString = new SpannableString("   " + text);
                            // Bounds come from the bitmap's intrinsic size, so the tag is drawn at
                            // its loaded size rather than scaled to the text size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            textview.setText(spannableString);
                        } catch (Exception e) {
                        }

                    }
                });

        // Shows the plain title at once; if the tag image loads later, the callback replaces it.
        textview.setText(spannableString);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Empties only the height cache; the adapter's data is untouched.
     */
    public void clear() {
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
