/*
 * Plain data holders that mirror a nested JSON document of city settings: the root carries tips, a
 * setting block with its per-service configuration, label and tag lists, service descriptions and
 * two loose strings. The field names, plus the Gson @SerializedName keys where they differ, define
 * the JSON layout Gson maps onto these classes. The nested static classes form a tree (root, then
 * SettingBean, then ServiceBean with its TimeBean, SquareBean, ShareBean, NoticeBean, CarBean and
 * ExtraServiceBean), and readers walk that tree through getters. No class here holds logic, checks
 * a value or copies a collection; every getter returns the stored reference and every setter
 * replaces it.
 */
package com.norvenia.client.newlevel.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class CityAttributeBean {

	/**
	 * Each of the eight root fields stays null when its key is missing from the parsed JSON, since
	 * the class sets no defaults, so callers must null-check before walking into setting, tips or
	 * any of the lists.
	 */
	private TipsBean tips;
	private String alipayback;
	private SettingBean setting;

	private List<ServiceLableBean> business;
    /**
     * The annotation binds this field to the key open_citys; if that string stops matching the
     * payload, parsing still succeeds and the field is simply left null.
     */
    @SerializedName("open_citys")
    private List<String> openCitys;

	/**
	 * No annotation, so under Gson's default naming this field matches the key reserveDriverTag
	 * exactly as spelled.
	 */
	private List<DriverTagBean> reserveDriverTag;

    /**
     * Bound to service_desc; its elements are the top-level ServiceDescBean, not
     * SettingBean.ServiceBean, although both carry a type, imgs and share.
     */
    @SerializedName("service_desc")
    private List<ServiceDescBean> serviceDesc;
	private String deployAd;

	public String getAlipayback() {
		return alipayback;
	}

	/**
	 * Returns the live list rather than a copy: adding or removing items through it changes this
	 * bean for every other holder of the same instance.
	 */
	public List<ServiceLableBean> getBusiness() {
		return business;
	}

	public String getDeployAd() {
		return deployAd;
	}

	public List<String> getOpenCitys() {
		return openCitys;
	}

	public List<DriverTagBean> getReserveDriverTag() {
		return reserveDriverTag;
	}

	public List<ServiceDescBean> getServiceDesc() {
		return serviceDesc;
	}

	public SettingBean getSetting() {
		return setting;
	}

	public TipsBean getTips() {
		return tips;
	}

	public void setAlipayback(String alipayback) {
		this.alipayback = alipayback;
	}

	public void setBusiness(List<ServiceLableBean> business) {
		this.business = business;
	}

	public void setDeployAd(String deployAd) {
		this.deployAd = deployAd;
	}

	public void setOpenCitys(List<String> openCitys) {
		this.openCitys = openCitys;
	}

	public void setReserveDriverTag(List<DriverTagBean> reserveDriverTag) {
		this.reserveDriverTag = reserveDriverTag;
	}

	public void setServiceDesc(List<ServiceDescBean> serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	public void setSetting(SettingBean setting) {
		this.setting = setting;
	}

	public void setTips(TipsBean tips) {
		this.tips = tips;
	}

	/**
	 * Each fees element goes through Gson's Integer handling, so a JSON value of 5 reads as 5,
	 * while 5.5 or a number beyond the int range makes the whole parse fail rather than being
	 * rounded.
	 */
	public static class TipsBean {

		private String desc;
		private List<Integer> fees;
		private String pred;

		public String getDesc() {
			return desc;
		}

		public List<Integer> getFees() {
			return fees;
		}

		public String getPred() {
			return pred;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setFees(List<Integer> fees) {
			this.fees = fees;
		}

		public void setPred(String pred) {
			this.pred = pred;
		}
	}

	/**
	 * A missing service key yields a null list while an empty JSON array yields an empty one, so
	 * code that loops over services, scopecity or any other list here has to handle both cases.
	 */
	public static class SettingBean {

		private String code;
		private List<ScopecityBean> scopecity;
		private String city;
		private List<ServiceBean> service;
        private DescBean desc;

        public String getCity() {
			return city;
		}

		public String getCode() {
			return code;
		}

        public DescBean getDesc() {
            return desc;
        }

        public List<ScopecityBean> getScopecity() {
			return scopecity;
		}

		public List<ServiceBean> getService() {
			return service;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setCode(String code) {
			this.code = code;
		}

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        public void setScopecity(List<ScopecityBean> scopecity) {
			this.scopecity = scopecity;
		}

		public void setService(List<ServiceBean> service) {
			this.service = service;
		}

		/**
		 * The poi Doubles are kept in JSON order, and nothing here fixes the list's length, so a
		 * caller reading poi.get(1) must first check that at least two values arrived.
		 */
		public static class ScopecityBean {

			private String code;
			private String name;
			private List<Double> poi;

			public String getCode() {
				return code;
			}

			public String getName() {
				return name;
			}

			public List<Double> getPoi() {
				return poi;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setPoi(List<Double> poi) {
				this.poi = poi;
			}
		}

		/**
		 * openCity and premiumWords are arrays while remarkTag, car and extraService are Lists; a
		 * JSON array fills either form, but the arrays have a fixed size, so adding an entry means
		 * building a new array and passing it to the setter.
		 */
		public static class ServiceBean {

			private String name;
            private String [] openCity;
			private TimeBean time;
			private SquareBean square;
			/**
			 * lineStrategy, sequence and type are primitives: a missing key leaves 0, so a 0 sent
			 * in the payload and an absent key cannot be told apart here.
			 */
			private int lineStrategy;
			private int sequence;
			private ShareBean share;
			private int type;
			private String imgs;
			private List<String> remarkTag;
			private List<CarBean> car;
			private List<ExtraServiceBean> extraService;
			private NoticeBean notice;
			private String payKnowWords;
			private String[] premiumWords;
			private String paybtncw;

            public List<CarBean> getCar() {
				return car;
			}

			public List<ExtraServiceBean> getExtraService() {
				return extraService;
			}

			public String getImgs() {
				return imgs;
			}

			public int getLineStrategy() {
				return lineStrategy;
			}

			public String getName() {
				return name;
			}

            public String[] getOpenCity() {
                return openCity;
            }

            public NoticeBean getNotice() {
				return notice;
			}

			public String getPayKnowWords() {
				return payKnowWords;
			}

			public String getPaybtncw() {
				return paybtncw;
			}

			public String[] getPremiumWords() {
				return premiumWords;
			}

			public List<String> getRemarkTag() {
				return remarkTag;
			}

			public int getSequence() {
				return sequence;
			}

			public ShareBean getShare() {
				return share;
			}

			public SquareBean getSquare() {
				return square;
			}

			public TimeBean getTime() {
				return time;
			}

			public int getType() {
				return type;
			}

			public void setCar(List<CarBean> car) {
				this.car = car;
			}

			public void setExtraService(List<ExtraServiceBean> extraService) {
				this.extraService = extraService;
			}

			public void setImgs(String imgs) {
				this.imgs = imgs;
			}

			public void setLineStrategy(int lineStrategy) {
				this.lineStrategy = lineStrategy;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setNotice(NoticeBean notice) {
				this.notice = notice;
			}

            public void setOpenCity(String[] openCity) {
                this.openCity = openCity;
            }

            public void setPayKnowWords(String payKnowWords) {
				this.payKnowWords = payKnowWords;
			}

			public void setPaybtncw(String paybtncw) {
				this.paybtncw = paybtncw;
			}

			public void setPremiumWords(String[] premiumWords) {
				this.premiumWords = premiumWords;
			}

			public void setRemarkTag(List<String> remarkTag) {
				this.remarkTag = remarkTag;
			}

			public void setSequence(int sequence) {
				this.sequence = sequence;
			}

			public void setShare(ShareBean share) {
				this.share = share;
			}

			public void setSquare(SquareBean square) {
				this.square = square;
			}

			public void setTime(TimeBean time) {
				this.time = time;
			}

			public void setType(int type) {
				this.type = type;
			}

			/**
			 * All eight values are plain ints with no unit attached in this class; any conversion
			 * to times or dates happens in the reading code, and any key missing from the JSON
			 * leaves its value at 0.
			 */
			public static class TimeBean {

				/**
				 * An int holds at most 2147483647; a JSON value larger than that, e.g. 3000000000,
				 * makes Gson's int parsing throw instead of storing a truncated number.
				 */
				private int servertimestamp;
				private int timeSpan;
				private int openTime;
				private int closeTime;
				private int timeDelayOfReserve;
				private int maxSerivceDays;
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
			}

			/**
			 * The three ints are stored as given; nothing checks that start is below end or that
			 * incrby is positive, and a missing key leaves 0, so code stepping from start to end
			 * by incrby must handle an incrby of 0 itself.
			 */
			public static class SquareBean {

				private int start;
				private int incrby;
				private int end;

				public int getEnd() {
					return end;
				}

				public int getIncrby() {
					return incrby;
				}

				public int getStart() {
					return start;
				}

				public void setEnd(int end) {
					this.end = end;
				}

				public void setIncrby(int incrby) {
					this.incrby = incrby;
				}

				public void setStart(int start) {
					this.start = start;
				}
			}

			/**
			 * This ShareBean is a separate class from ServiceDescBean.ShareBean: same simple name
			 * and four fields, but imgs is typed differently, so an instance of one cannot be
			 * assigned to the other.
			 */
			public static class ShareBean {

				private String desc;
				private String title;
				/**
				 * Typed List<?>, so Gson builds each element by its JSON shape, text as String,
				 * numbers as Double and objects as maps, and readers must cast every element
				 * themselves.
				 */
				private List<?> imgs;
				private String href;

				public String getDesc() {
					return desc;
				}

				public String getHref() {
					return href;
				}

				public List<?> getImgs() {
					return imgs;
				}

				public String getTitle() {
					return title;
				}

				public void setDesc(String desc) {
					this.desc = desc;
				}

				public void setHref(String href) {
					this.href = href;
				}

				public void setImgs(List<?> imgs) {
					this.imgs = imgs;
				}

				public void setTitle(String title) {
					this.title = title;
				}
			}

			public static class NoticeBean {

				private String icon;
				private String content;

				public String getContent() {
					return content;
				}

				public String getIcon() {
					return icon;
				}

				public void setContent(String content) {
					this.content = content;
				}

				public void setIcon(String icon) {
					this.icon = icon;
				}
			}

			/**
			 * Prices, distances and measurement texts are all Strings, so a numeric JSON value
			 * arrives as its text, e.g. a start_price of 12.5 becomes "12.5"; any arithmetic needs
			 * the caller to parse it first.
			 */
			public static class CarBean {

                /**
                 * Each annotation binds one snake_case key to its field; type and name below carry
                 * no annotation and match their own names.
                 */
                @SerializedName("load_str")
				private String loadStr;
				@SerializedName("lwh_str")
				private String lwhStr;
				@SerializedName("icon_id")
				private String iconId;
				@SerializedName("up_price")
				private String upPrice;
				@SerializedName("start_price")
				private String startPrice;
				@SerializedName("stairs_fee")
				private List<String> stairsFee;
				@SerializedName("bulk_str")
				private String bulkStr;
				@SerializedName("start_km")
				private String startKm;
				private int type;
				private String name;

				public String getBulkStr() {
					return bulkStr;
				}

				public String getIconId() {
					return iconId;
				}

				public String getLoadStr() {
					return loadStr;
				}

				public String getLwhStr() {
					return lwhStr;
				}

				public String getName() {
					return name;
				}

				public List<String> getStairsFee() {
					return stairsFee;
				}

				public String getStartKm() {
					return startKm;
				}

				public String getStartPrice() {
					return startPrice;
				}

				public int getType() {
					return type;
				}

				public String getUpPrice() {
					return upPrice;
				}

				public void setBulkStr(String bulkStr) {
					this.bulkStr = bulkStr;
				}

				public void setIconId(String iconId) {
					this.iconId = iconId;
				}

				public void setLoadStr(String loadStr) {
					this.loadStr = loadStr;
				}

				public void setLwhStr(String lwhStr) {
					this.lwhStr = lwhStr;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setStairsFee(List<String> stairsFee) {
					this.stairsFee = stairsFee;
				}

				public void setStartKm(String startKm) {
					this.startKm = startKm;
				}

				public void setStartPrice(String startPrice) {
					this.startPrice = startPrice;
				}

				public void setType(int type) {
					this.type = type;
				}

				public void setUpPrice(String upPrice) {
					this.upPrice = upPrice;
				}
			}

			/**
			 * isFree and desc map strings to strings and abled maps strings to Integers, each
			 * built from a JSON object's keys; looking up a key absent from that object returns
			 * null, and for abled that null throws if auto-unboxed to an int.
			 */
			public static class ExtraServiceBean {

				private Map<String, String> isFree;
				/**
				 * checked is false unless the JSON sets it, and setChecked changes it on the
				 * shared instance, so every list holding this object sees the new value.
				 */
				private boolean checked;
				private String remarkType;
				/**
				 * important and id are primitives that read as 0 when their keys are missing.
				 */
				private int important;
				private String name;
				private String descStr;
				private int id;
				private String extcue;
				private Map<String, String> desc;
				private String url;
				private Map<String, Integer> abled;

				public Map<String, Integer> getAbled() {
					return abled;
				}

				public Map<String, String> getDesc() {
					return desc;
				}

				public String getDescStr() {
					return descStr;
				}

				public String getExtcue() {
					return extcue;
				}

				public int getId() {
					return id;
				}

				public int getImportant() {
					return important;
				}

				public Map<String, String> getIsFree() {
					return isFree;
				}

				public String getName() {
					return name;
				}

				public String getRemarkType() {
					return remarkType;
				}

				public String getUrl() {
					return url;
				}

				public boolean isChecked() {
					return checked;
				}

				public void setAbled(Map<String, Integer> abled) {
					this.abled = abled;
				}

				public void setChecked(boolean checked) {
					this.checked = checked;
				}

				public void setDesc(Map<String, String> desc) {
					this.desc = desc;
				}

				public void setDescStr(String descStr) {
					this.descStr = descStr;
				}

				public void setExtcue(String extcue) {
					this.extcue = extcue;
				}

				public void setId(int id) {
					this.id = id;
				}

				public void setImportant(int important) {
					this.important = important;
				}

				public void setIsFree(Map<String, String> isFree) {
					this.isFree = isFree;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setRemarkType(String remarkType) {
					this.remarkType = remarkType;
				}

				public void setUrl(String url) {
					this.url = url;
				}
			}
		}

        /**
         * lat and lng are Strings, so a JSON number such as 31.2 arrives as "31.2" and must be
         * parsed before any numeric use.
         */
        public static class DescBean {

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
        }
    }

	/**
	 * Each entry pairs an href and an image string with share data and an int type that reads as 0
	 * when absent.
	 */
	public static class ServiceDescBean {

		private String href;
		private String imgs;
		private ShareBean share;
		private int type;

		public String getHref() {
			return href;
		}

		public String getImgs() {
			return imgs;
		}

		public ShareBean getShare() {
			return share;
		}

		public int getType() {
			return type;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public void setImgs(String imgs) {
			this.imgs = imgs;
		}

		public void setShare(ShareBean share) {
			this.share = share;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * Unlike the ShareBean inside ServiceBean, imgs here is List<String>, so each element must
		 * be a JSON string or number; a JSON object inside the array makes the parse fail.
		 */
		public static class ShareBean {

			private String title;
			private String desc;
			private List<String> imgs;
			private String href;

			public String getDesc() {
				return desc;
			}

			public String getHref() {
				return href;
			}

			public List<String> getImgs() {
				return imgs;
			}

			public String getTitle() {
				return title;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}

			public void setHref(String href) {
				this.href = href;
			}

			public void setImgs(List<String> imgs) {
				this.imgs = imgs;
			}

			public void setTitle(String title) {
				this.title = title;
			}
		}
	}

    /**
     * An id and name pair; id reads as 0 and name as null for any missing key.
     */
    public static class ServiceLableBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

	/**
	 * selected defaults to false unless the JSON sets it, and setSelected changes it in place, so
	 * the change is visible wherever this instance is referenced.
	 */
	public static class DriverTagBean {

		private String name;
		private int id;

		private boolean selected;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}
}
