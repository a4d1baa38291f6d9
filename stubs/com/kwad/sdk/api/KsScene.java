/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not the real SDK: describes a request; nothing
 * is fetched, so its settings have no effect.
 */
package com.kwad.sdk.api;

public class KsScene {

    private KsScene() {
    }

    public static class Builder {

        public Builder(long posId) {
        }

        public Builder needShowMiniWindow(boolean show) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
