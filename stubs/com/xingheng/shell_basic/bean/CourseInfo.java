// Stand-in for the app shell's basic library: the course page data.
package com.xingheng.shell_basic.bean;

import java.util.List;

public class CourseInfo {
    private String basepath;
    private List<PricesBean> prices;
    private List<VipsBean> vips;
    private List<Teacher> teachers;
    private List<BooksBean> books;

    public String getBasepath() {
        return basepath;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public List<VipsBean> getVips() {
        return vips;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    /** A teacher of the price whose id is {@code id}. */
    public static class Teacher {
        public int id;
        public String img;
        public String realname;
    }

    public static class VipsBean {
        private PricesBean price;
        private List<CatalogsBean> catalogs;

        public PricesBean getPrice() {
            return price;
        }

        public List<CatalogsBean> getCatalogs() {
            return catalogs;
        }

        public static class CatalogsBean {
            private int id;
            private String name;
            private String priceId;

            public String getPriceId() {
                return priceId;
            }

            public void setPriceId(String priceId) {
                this.priceId = priceId;
            }
        }
    }

    public static class BooksBean {
        private int id;
        private String name;
        private String memo;
        private String adpic;
        private boolean ishot;
        private int clickNum;
        private double price;
        private int discount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMemo() {
            return memo;
        }

        public String getAdpic() {
            return adpic;
        }

        public boolean ishot() {
            return ishot;
        }

        public int getClickNum() {
            return clickNum;
        }

        public double getPrice() {
            return price;
        }

        public int getDiscount() {
            return discount;
        }
    }
}
