// Stand-in for NewbieGuide's HighlightOptions (not served here); written from this app's call sites.
package com.app.hubert.guide.model;

/**
 * How a highlighted view is shown: here, the guide layout placed next to it.
 */
public class HighlightOptions {
    public RelativeGuide relativeGuide;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
