/*
 * Holds a city configuration record as plain data: a top-level CityData with an update time
 * string, a list of CityEntity records, a second CityEntity list under moveHouse, and two kinds of
 * remark lists. Each CityEntity nests car entries, each with its own subcar entries, plus a
 * DescEntity of location strings, a TimeEntity of integer settings, scopecity code and name pairs,
 * and a RemarkinfoConfig. No method here computes anything. Getters and setters only read and
 * write fields, and the toString overrides build debug text from some of the fields. Nothing
 * validates or defaults a value, so every reference field stays null until something assigns it.
 */
package com.norvenia.client.mode;

import java.util.List;

public class CityData {
    /**
     * Public with no accessor, so callers read and assign it directly. Its type is a non-static
     * inner class, so any instance created with new is bound to an enclosing CityData object.
     */
    public Remark_inner remark_inner;
    /**
     * Public list with no accessor. Remarks does not override toString, so its entries print in
     * the default Object form.
     */
    public List<Remarks> remarks;
    /**
     * Uses the same element type as city, so each entry carries the full CityEntity structure. It
     * is left out of toString, so it never shows in that debug text.
     */
    public List<CityEntity> moveHouse;
    /**
     * Kept as an opaque string, with no parsing or format check anywhere in this class.
     */
    private String update_time;
    /**
     * getCity returns this stored reference itself, not a copy, so changes a caller makes to the
     * list are seen by every other holder of this CityData.
     */
    private List<CityEntity> city;

    public List<CityEntity> getCity() {
        return city;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCity(List<CityEntity> city) {
        this.city = city;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Includes update_time, city, remark_inner and remarks, but not moveHouse. Remark_inner
        // has no toString override, so it prints as its class name and hash code rather than its
        // lists.
        return "CityData{" +
                "update_time='" + update_time + '\'' +
                ", city=" + city +
                ", remark_inner=" + remark_inner +
                ", remarks=" + remarks +
                '}';
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing CityData instance,
     * unlike the static CityEntity family. It is reached through CityEntity.remarkinfoConfig.
     */
    public class RemarkinfoConfig {

        public List<ReceiptTypeItem> receiptType;
        public CarringType carringType;

        /**
         * An inner class of RemarkinfoConfig, so an instance created with new needs a
         * RemarkinfoConfig to enclose it. All three fields are strings, including receiptTypeId.
         */
        public class ReceiptTypeItem {
            public String receiptTypeId;
            public String des;

            public String name;
        }

        /**
         * unitPrice is a string, so any arithmetic on it needs parsing first and must handle null
         * or non-numeric text.
         */
        public class CarringType{
            public String unitPrice;

            public List<SubCarringType> subCarringType;


            /**
             * volume and price are strings like unitPrice, and nothing here checks that they hold
             * numbers.
             */
            public class SubCarringType{
                public String carringTypeId;
                public String volume;
                public String price;

            }
        }
    }

    /**
     * Two string lists with no accessors and no toString override.
     */
    public class Remark_inner {
        public List<String> freight;
        public List<String> movehouse;
    }

    /**
     * Three plain strings. None of them are checked or defaulted.
     */
    public class Remarks {
        public String remarkType;
        public String remarkDes;
        public String remarkName;
    }
    /**
     * Static nested, so unlike RemarkinfoConfig, Remark_inner and Remarks it can be created
     * without a CityData instance. It is the element type of both city and moveHouse.
     */
    public static class CityEntity {
        private List<CarEntity> car;
        /**
         * An int, so an entity whose code was never set reads back as 0, not null. Contrast
         * ScopecityEntity.code, which is a string.
         */
        private int code;
        private DescEntity desc;
        /**
         * Stored and returned as given. No value set is checked or interpreted here.
         */
        private String mile_method;
        private String name;
        private TimeEntity time;
        /**
         * Each entry pairs a string code with a name. Null until setScopecity is called.
         */
        private List<ScopecityEntity> scopecity;

        /**
         * Public with no accessor and left out of toString. Its type is CityData's non-static
         * inner class, so constructing one needs an outer CityData.
         */
        public RemarkinfoConfig remarkinfoConfig;


        /**
         * A list of string lists, for example [["a","b"],["c"]]. Nothing constrains the inner list
         * lengths. It is public with no accessor and is not printed by toString.
         */
        public List<List<String>>  icon_stairs_fee;

        public List<CarEntity> getCar() {
            return car;
        }

        public int getCode() {
            return code;
        }

        public DescEntity getDesc() {
            return desc;
        }

        public String getMile_method() {
            return mile_method;
        }

        public String getName() {
            return name;
        }

        public List<ScopecityEntity> getScopecity() {
            return scopecity;
        }

        public TimeEntity getTime() {
            return time;
        }

        public void setCar(List<CarEntity> car) {
            this.car = car;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDesc(DescEntity desc) {
            this.desc = desc;
        }

        public void setMile_method(String mile_method) {
            this.mile_method = mile_method;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScopecity(List<ScopecityEntity> scopecity) {
            this.scopecity = scopecity;
        }

        public void setTime(TimeEntity time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Prints car, code, desc, mile_method, name, time and scopecity. remarkinfoConfig and
            // icon_stairs_fee are not included.
            return "CityEntity{" +
                    "car=" + car +
                    ", code=" + code +
                    ", desc=" + desc +
                    ", mile_method='" + mile_method + '\'' +
                    ", name='" + name + '\'' +
                    ", time=" + time +
                    ", scopecity=" + scopecity +
                    '}';
        }

        /**
         * Every field is a string, including start_km and start_price, so numeric use requires
         * parsing by the caller.
         */
        public static class CarEntity {
            private String followCarNum;
            private String hint_desc;
            private String name;
            private String start_km;
            private String start_price;
            private String type;
            /**
             * Null until setSubcar is called. Each entry is a SubcarEntity with four string
             * fields.
             */
            private List<SubcarEntity> subcar;


            /**
             * Public with no accessor, unlike the private fields above, and not part of toString.
             */
            public String  icon_id;


            public String getFollowCarNum() {
                return followCarNum;
            }

            public String getHint_desc() {
                return hint_desc;
            }

            public String getName() {
                return name;
            }

            public String getStart_km() {
                return start_km;
            }

            public String getStart_price() {
                return start_price;
            }

            public List<SubcarEntity> getSubcar() {
                return subcar;
            }

            public String getType() {
                return type;
            }

            public void setFollowCarNum(String followCarNum) {
                this.followCarNum = followCarNum;
            }

            public void setHint_desc(String hint_desc) {
                this.hint_desc = hint_desc;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStart_km(String start_km) {
                this.start_km = start_km;
            }

            public void setStart_price(String start_price) {
                this.start_price = start_price;
            }

            public void setSubcar(List<SubcarEntity> subcar) {
                this.subcar = subcar;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public String toString() {
                // Prints followCarNum, name, start_price, type and subcar. It leaves out
                // hint_desc, start_km and icon_id.
                return "CarEntity{" +
                        "followCarNum='" + followCarNum + '\'' +
                        ", name='" + name + '\'' +
                        ", start_price='" + start_price + '\'' +
                        ", type='" + type + '\'' +
                        ", subcar=" + subcar +
                        '}';
            }

            /**
             * All four fields are strings. weightLimit is not parsed or range-checked.
             */
            public static class SubcarEntity {
                private String shapeDesc;
                private String subname;
                private String subtype;
                private String weightLimit;

                public String getShapeDesc() {
                    return shapeDesc;
                }

                public String getSubname() {
                    return subname;
                }

                public String getSubtype() {
                    return subtype;
                }

                public String getWeightLimit() {
                    return weightLimit;
                }

                public void setShapeDesc(String shapeDesc) {
                    this.shapeDesc = shapeDesc;
                }

                public void setSubname(String subname) {
                    this.subname = subname;
                }

                public void setSubtype(String subtype) {
                    this.subtype = subtype;
                }

                public void setWeightLimit(String weightLimit) {
                    this.weightLimit = weightLimit;
                }

                @Override
                public String toString() {
                    return "SubcarEntity{" +
                            "shapeDesc='" + shapeDesc + '\'' +
                            ", subname='" + subname + '\'' +
                            ", subtype='" + subtype + '\'' +
                            ", weightLimit='" + weightLimit + '\'' +
                            '}';
                }
            }
        }

        /**
         * lat and lng are strings here, while CommonAddress keeps coordinates as Double, so moving
         * a value between the two needs a parse that can fail on null or bad text.
         */
        public static class DescEntity {
            private String lat;
            private String lng;
            private String province;
            private String shortname;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getProvince() {
                return province;
            }

            public String getShortname() {
                return shortname;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setShortname(String shortname) {
                this.shortname = shortname;
            }

            @Override
            public String toString() {
                return "DescEntity{" +
                        "lat='" + lat + '\'' +
                        ", lng='" + lng + '\'' +
                        ", province='" + province + '\'' +
                        ", shortname='" + shortname + '\'' +
                        '}';
            }
        }

        /**
         * Every field except servertime is a primitive int, so unset values read as 0 rather than
         * null.
         */
        public static class TimeEntity {
            private int closeTime;
            private int maxSerivceDays;
            private int openTime;
            /**
             * servertime and servertimestamp are set independently, and nothing here keeps the two
             * consistent.
             */
            private String servertime;
            private int servertimestamp;
            private int timeDelayOfReserve;
            private int timeSpan;
            private int waitTimeOfConfirm;
            private int waitTimeOfDeploy;

            public int getCloseTime() {
                return closeTime;
            }

            public int getMaxSerivceDays() {
                return maxSerivceDays;
            }

            public int getOpenTime() {
                return openTime;
            }

            public String getServertime() {
                return servertime;
            }

            public int getServertimestamp() {
                return servertimestamp;
            }

            public int getTimeDelayOfReserve() {
                return timeDelayOfReserve;
            }

            public int getTimeSpan() {
                return timeSpan;
            }

            public int getWaitTimeOfConfirm() {
                return waitTimeOfConfirm;
            }

            public int getWaitTimeOfDeploy() {
                return waitTimeOfDeploy;
            }

            public void setCloseTime(int closeTime) {
                this.closeTime = closeTime;
            }

            public void setMaxSerivceDays(int maxSerivceDays) {
                this.maxSerivceDays = maxSerivceDays;
            }

            public void setOpenTime(int openTime) {
                this.openTime = openTime;
            }

            public void setServertime(String servertime) {
                this.servertime = servertime;
            }

            public void setServertimestamp(int servertimestamp) {
                this.servertimestamp = servertimestamp;
            }

            public void setTimeDelayOfReserve(int timeDelayOfReserve) {
                this.timeDelayOfReserve = timeDelayOfReserve;
            }

            public void setTimeSpan(int timeSpan) {
                this.timeSpan = timeSpan;
            }

            public void setWaitTimeOfConfirm(int waitTimeOfConfirm) {
                this.waitTimeOfConfirm = waitTimeOfConfirm;
            }

            public void setWaitTimeOfDeploy(int waitTimeOfDeploy) {
                this.waitTimeOfDeploy = waitTimeOfDeploy;
            }

            @Override
            public String toString() {
                // Unlike the CityEntity and CarEntity versions, this prints all nine fields.
                return "TimeEntity{" +
                        "closeTime=" + closeTime +
                        ", maxSerivceDays=" + maxSerivceDays +
                        ", openTime=" + openTime +
                        ", servertime='" + servertime + '\'' +
                        ", servertimestamp=" + servertimestamp +
                        ", timeDelayOfReserve=" + timeDelayOfReserve +
                        ", timeSpan=" + timeSpan +
                        ", waitTimeOfConfirm=" + waitTimeOfConfirm +
                        ", waitTimeOfDeploy=" + waitTimeOfDeploy +
                        '}';
            }
        }

        /**
         * Both code and name are strings, with no accessor logic beyond plain assignment.
         */
        public static class ScopecityEntity {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return "ScopecityEntity{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }
    }
}
