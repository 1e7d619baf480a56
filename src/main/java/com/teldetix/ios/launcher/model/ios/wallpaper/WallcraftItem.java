/*
 * Holds one wallpaper entry: its id, author, license and a tree of image variants, each giving a
 * URL, a byte size and a pixel resolution. Every field starts from a non-null default, and the
 * classes offer only getters. Apart from the id passed to one constructor, the values shown here
 * stay at those defaults unless something outside this code fills them. The nested types are inner
 * (non-static) classes, so each Variations, VariationsChild and Resolution is created through its
 * enclosing instance and holds a reference to it. The field initializers do this implicitly.
 */
package com.teldetix.ios.launcher.model.ios.wallpaper;

import com.home.base.model.ContainsAdsItem;

import java.io.Serializable;

public class WallcraftItem extends ContainsAdsItem {
    private long id = 0;
    private String author = "";
    private String license = "";
    private Variations variations = new Variations();


    /**
     * Passes false to the superclass, so an item built from an id is marked as not containing ads.
     */
    public WallcraftItem(long id) {
        super(false);
        this.id = id;
    }

    /**
     * Leaves id at 0, so items built this way carry no real wallpaper id.
     */
    public WallcraftItem(boolean containsAds) {
        super(containsAds);
    }

    public long getId() {
        return id;
    }

    public String getAuthor() {
        return author;
    }

    public String getLicense() {
        return license;
    }

    public Variations getVariations() {
        return variations;
    }


    /**
     * Prints only id and variations; author and license are left out.
     */
    @Override
    public String toString() {
        return "WallcraftItem{" +
                "id=" + id +
                ", variations=" + variations +
                '}';
    }

    /**
     * Four variants of the same image. Each starts as an empty child with a blank URL, size 0 and
     * a 0x0 resolution.
     */
    public class Variations implements Serializable {
        private VariationsChild adapted = new VariationsChild();
        private VariationsChild adapted_landscape = new VariationsChild();
        private VariationsChild original = new VariationsChild();
        private VariationsChild preview_small = new VariationsChild();

        public Variations() {
        }

        public VariationsChild getAdapted() {
            return adapted;
        }

        public VariationsChild getAdapted_landscape() {
            return adapted_landscape;
        }

        public VariationsChild getOriginal() {
            return original;
        }

        public VariationsChild getPreview_small() {
            return preview_small;
        }

        /**
         * Lists only adapted and preview_small; the landscape and original variants are not
         * printed.
         */
        @Override
        public String toString() {
            return "Variations{" +
                    "adapted=" + adapted +
                    ", preview_small=" + preview_small +
                    '}';
        }

        /**
         * Describes a single image file; until populated, its size is 0 and its url is empty.
         */
        public class VariationsChild implements Serializable {
            private long size = 0;
            private String url = "";
            private Resolution resolution = new Resolution();

            public VariationsChild() {
            }

            public long getSize() {
                return size;
            }

            public String getUrl() {
                return url;
            }

            public Resolution getResolution() {
                return resolution;
            }

            @Override
            public String toString() {
                return "VariationsChild{" +
                        "url='" + url + '\'' +
                        '}';
            }

            /**
             * Pixel dimensions of the variant, both 0 by default.
             */
            public class Resolution implements Serializable {
                private int width = 0;
                private int height = 0;

                public Resolution() {
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }

                @Override
                public String toString() {
                    return "Resolution{" +
                            "width=" + width +
                            ", height=" + height +
                            '}';
                }
            }
        }
    }
}
