/*
 * Models the brand page's list of blocks: RetBean holds items, and each StrBean is one block with
 * a type text, a StyleBean for the whole block, a block-level TargetBean and a list of DataBean
 * entries. Style paddings frame the block, while each DataBean's own paddings frame one picture or
 * video inside it, so the two sets are separate fields. Every value is stored as given; the type
 * text, the layout number and the resource type are never checked here.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Brand page blocks ("banner", "imageSingle", "window"), each with its pictures/videos and layout style.
 */
public class NewMemberHeadBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Blocks in the order received; null when never set.
         */
        private List<StrBean> items;

        public List<StrBean> getItems() {
            return items;
        }

        public void setItems(List<StrBean> items) {
            this.items = items;
        }

        /**
         * One block. The block and each of its entries both carry a TargetBean, so a tap can lead
         * to a block-wide place or to an entry's own place.
         */
        public static class StrBean {

            /**
             * Held as a String with no fixed set of values enforced here, so spelling and case
             * must match the keys a caller expects.
             */
            private String type;
            /**
             * Null when never set, so reading its paddings needs a null check.
             */
            private StyleBean style;
            private TargetBean target;
            /**
             * Entries of the block in order; null when never set.
             */
            private List<DataBean> data;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public StyleBean getStyle() {
                return style;
            }

            public void setStyle(StyleBean style) {
                this.style = style;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Layout of a block; paddings are in dp, layout -1/3/4 picks the window kind.
             */
            public static class StyleBean {

                /**
                 * Only -1, 3 and 4 are named as window kinds; 0, the default when never set, is
                 * not one of them.
                 */
                private int layout;
                /**
                 * Picture behind the whole block, held as text; null when never set.
                 */
                private String backgroundImage;
                /**
                 * These are in dp, so they must be scaled by display density before use as Android
                 * pixel paddings.
                 */
                private int paddingLeft;
                private int paddingTop;
                private int paddingRight;
                private int paddingBottom;

                public int getLayout() {
                    return layout;
                }

                public void setLayout(int layout) {
                    this.layout = layout;
                }

                public String getBackgroundImage() {
                    return backgroundImage;
                }

                public void setBackgroundImage(String backgroundImage) {
                    this.backgroundImage = backgroundImage;
                }

                public int getPaddingLeft() {
                    return paddingLeft;
                }

                public void setPaddingLeft(int paddingLeft) {
                    this.paddingLeft = paddingLeft;
                }

                public int getPaddingTop() {
                    return paddingTop;
                }

                public void setPaddingTop(int paddingTop) {
                    this.paddingTop = paddingTop;
                }

                public int getPaddingRight() {
                    return paddingRight;
                }

                public void setPaddingRight(int paddingRight) {
                    this.paddingRight = paddingRight;
                }

                public int getPaddingBottom() {
                    return paddingBottom;
                }

                public void setPaddingBottom(int paddingBottom) {
                    this.paddingBottom = paddingBottom;
                }
            }

            /**
             * One picture or video of a block; resourceType "2" is a video. Paddings are in dp.
             */
            public static class DataBean {

                /**
                 * A String, so a video is the text "2", not the number 2; comparisons must use the
                 * text.
                 */
                private String resourceType;
                private String imgUrl;
                /**
                 * Video address, paired with poster below; both are plain text and either may be
                 * null when never set.
                 */
                private String videoUrl;
                private String poster;
                /**
                 * Entry paddings in dp, held apart from the block's StyleBean paddings; this class
                 * does not combine them.
                 */
                private int paddingLeft;
                private int paddingTop;
                private int paddingRight;
                private int paddingBottom;
                /**
                 * An int with no unit given, separate from paddingTop, and 0 when never set.
                 */
                private int top;
                /**
                 * The entry's own target, separate from the block's target; null when never set.
                 */
                private TargetBean target;

                public String getResourceType() {
                    return resourceType;
                }

                public void setResourceType(String resourceType) {
                    this.resourceType = resourceType;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public String getPoster() {
                    return poster;
                }

                public void setPoster(String poster) {
                    this.poster = poster;
                }

                public int getPaddingLeft() {
                    return paddingLeft;
                }

                public void setPaddingLeft(int paddingLeft) {
                    this.paddingLeft = paddingLeft;
                }

                public int getPaddingTop() {
                    return paddingTop;
                }

                public void setPaddingTop(int paddingTop) {
                    this.paddingTop = paddingTop;
                }

                public int getPaddingRight() {
                    return paddingRight;
                }

                public void setPaddingRight(int paddingRight) {
                    this.paddingRight = paddingRight;
                }

                public int getPaddingBottom() {
                    return paddingBottom;
                }

                public void setPaddingBottom(int paddingBottom) {
                    this.paddingBottom = paddingBottom;
                }

                public int getTop() {
                    return top;
                }

                public void setTop(int top) {
                    this.top = top;
                }

                public TargetBean getTarget() {
                    return target;
                }

                public void setTarget(TargetBean target) {
                    this.target = target;
                }
            }
        }
    }
}
