/*
 * Carries the response of a coordinate-based community search, with the same nesting as
 * SeachCommunityBean: a success flag, a RetBean holding a list of CommunityListBean records, and
 * an optional RegionBean per record. Its nested classes are distinct types from those in
 * SeachCommunityBean, so records from one response cannot be assigned to variables of the other
 * without copying field by field. alias and regioncode are Object here instead of String, so code
 * shared with that class cannot read them the same way. All accessors simply store or return
 * fields.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Keeps a separate success field, exposed through its own isSuccess override below.
 */
public class SeachCoordintBean extends BaseResponse {
    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Ignores any state held by BaseResponse and returns the local field, which is false until
     * setSuccess(true) is called.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A null ret or a null communityList both leave callers with no records, so check both before
     * iterating.
     */
    public static class RetBean {
        private List<CommunityListBean> communityList;

        public List<CommunityListBean> getCommunityList() {
            return communityList;
        }

        public void setCommunityList(List<CommunityListBean> communityList) {
            this.communityList = communityList;
        }

        /**
         * Only the types of alias and regioncode separate this record's layout from the community
         * search record. The defaults are the same: 0 for ints, 0.0 for doubles, null for
         * references.
         */
        public static class CommunityListBean {
            private int addlat;
            private String address;
            /**
             * An Object, so getAlias returns whatever was assigned. A caller expecting text must
             * check for String and handle null, while cnameWithAlias is already typed as a String.
             */
            private Object alias;
            /**
             * Untyped like workstations, so its runtime type must be checked before use as a
             * count.
             */
            private Object allcount;
            private String citycode;
            private String cityname;
            private String cname;
            private String cnameWithAlias;
            private String coordinate;
            private String createdate;
            private int defaultcount;
            private int households;
            private int id;
            private int isHasManager;
            private int isOpeningSearch;
            private int isnear;
            private int isother;
            private String lastdate;
            /**
             * lat and lng read 0.0 when never set. Because coordinate is a separate String, a
             * record can hold a coordinate text with zero doubles or the reverse.
             */
            private double lat;
            private double lng;
            private String provinceName;
            private String provincecode;
            private String py;
            /**
             * May be null. Its own code, citycode and provincecode are independent copies of the
             * flat fields on this record.
             */
            private RegionBean region;
            /**
             * An Object, while the nested RegionBean keeps its code as a String. Comparing the two
             * requires checking and converting this one first.
             */
            private Object regioncode;
            private String regionname;
            private int sortid;
            private int statCount;
            private int status;
            private int usercount;
            private Object workstations;

            public void setAddlat(int addlat) {
                this.addlat = addlat;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Accepts any object, including null, with no type check; the value is stored as
             * given.
             */
            public void setAlias(Object alias) {
                this.alias = alias;
            }

            public void setAllcount(Object allcount) {
                this.allcount = allcount;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setCnameWithAlias(String cnameWithAlias) {
                this.cnameWithAlias = cnameWithAlias;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public void setDefaultcount(int defaultcount) {
                this.defaultcount = defaultcount;
            }

            public void setHouseholds(int households) {
                this.households = households;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsHasManager(int isHasManager) {
                this.isHasManager = isHasManager;
            }

            public void setIsOpeningSearch(int isOpeningSearch) {
                this.isOpeningSearch = isOpeningSearch;
            }

            public void setIsnear(int isnear) {
                this.isnear = isnear;
            }

            public void setIsother(int isother) {
                this.isother = isother;
            }

            public void setLastdate(String lastdate) {
                this.lastdate = lastdate;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setProvincecode(String provincecode) {
                this.provincecode = provincecode;
            }

            public void setPy(String py) {
                this.py = py;
            }

            public void setRegion(RegionBean region) {
                this.region = region;
            }

            /**
             * Also accepts any Object, so different records in one list may hold different runtime
             * types here.
             */
            public void setRegioncode(Object regioncode) {
                this.regioncode = regioncode;
            }

            public void setRegionname(String regionname) {
                this.regionname = regionname;
            }

            public void setSortid(int sortid) {
                this.sortid = sortid;
            }

            public void setStatCount(int statCount) {
                this.statCount = statCount;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUsercount(int usercount) {
                this.usercount = usercount;
            }

            public void setWorkstations(Object workstations) {
                this.workstations = workstations;
            }

            public int getId() {
                return id;
            }

            public String getCname() {
                return cname;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Returns the nested region by reference, or null, so guard before chaining calls on
             * it.
             */
            public RegionBean getRegion() {
                return region;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public String getAddress() {
                return address;
            }

            public int getSortid() {
                return sortid;
            }

            public String getCreatedate() {
                return createdate;
            }

            public String getLastdate() {
                return lastdate;
            }

            /**
             * Returns the stored Object unchanged. Unlike the String alias in SeachCommunityBean,
             * callers cannot use it as text without a cast.
             */
            public Object getAlias() {
                return alias;
            }

            public Object getWorkstations() {
                return workstations;
            }

            public int getIsother() {
                return isother;
            }

            public int getUsercount() {
                return usercount;
            }

            public int getDefaultcount() {
                return defaultcount;
            }

            public String getPy() {
                return py;
            }

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }

            public int getIsnear() {
                return isnear;
            }

            public int getHouseholds() {
                return households;
            }

            public int getIsHasManager() {
                return isHasManager;
            }

            public int getIsOpeningSearch() {
                return isOpeningSearch;
            }

            /**
             * Returns whatever was stored, possibly null. A string comparison needs an instanceof
             * check first.
             */
            public Object getRegioncode() {
                return regioncode;
            }

            public String getProvincecode() {
                return provincecode;
            }

            public String getCitycode() {
                return citycode;
            }

            public String getCityname() {
                return cityname;
            }

            public String getRegionname() {
                return regionname;
            }

            public Object getAllcount() {
                return allcount;
            }

            public int getAddlat() {
                return addlat;
            }

            public int getStatCount() {
                return statCount;
            }

            public String getCnameWithAlias() {
                return cnameWithAlias;
            }

            public String getProvinceName() {
                return provinceName;
            }

            /**
             * A separate class from the region type in SeachCommunityBean, though with identical
             * fields. provincename, cityname and shortcode are Object while the codes are Strings.
             */
            public static class RegionBean {

                private int id;
                private String code;
                private Object shortcode;
                private String cname;
                private int type;
                private String description;
                private int status;
                /**
                 * knowStatus, isopen, status and type default to 0 when never set, so an explicit
                 * 0 cannot be told apart.
                 */
                private int knowStatus;
                private int isopen;
                private int sortid;
                private String createdate;
                private String lastdate;
                private String provincecode;
                private Object provincename;
                private String citycode;
                private Object cityname;
                /**
                 * Null until set. The getter exposes the stored list itself rather than a copy.
                 */
                private List<String> nearCityCodes;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public Object getShortcode() {
                    return shortcode;
                }

                public void setShortcode(Object shortcode) {
                    this.shortcode = shortcode;
                }

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getKnowStatus() {
                    return knowStatus;
                }

                public void setKnowStatus(int knowStatus) {
                    this.knowStatus = knowStatus;
                }

                public int getIsopen() {
                    return isopen;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public int getSortid() {
                    return sortid;
                }

                public void setSortid(int sortid) {
                    this.sortid = sortid;
                }

                public String getCreatedate() {
                    return createdate;
                }

                public void setCreatedate(String createdate) {
                    this.createdate = createdate;
                }

                public String getLastdate() {
                    return lastdate;
                }

                public void setLastdate(String lastdate) {
                    this.lastdate = lastdate;
                }

                public String getProvincecode() {
                    return provincecode;
                }

                public void setProvincecode(String provincecode) {
                    this.provincecode = provincecode;
                }

                public Object getProvincename() {
                    return provincename;
                }

                public void setProvincename(Object provincename) {
                    this.provincename = provincename;
                }

                public String getCitycode() {
                    return citycode;
                }

                public void setCitycode(String citycode) {
                    this.citycode = citycode;
                }

                public Object getCityname() {
                    return cityname;
                }

                public void setCityname(Object cityname) {
                    this.cityname = cityname;
                }

                public List<String> getNearCityCodes() {
                    return nearCityCodes;
                }

                public void setNearCityCodes(List<String> nearCityCodes) {
                    this.nearCityCodes = nearCityCodes;
                }
            }
        }
    }
}
