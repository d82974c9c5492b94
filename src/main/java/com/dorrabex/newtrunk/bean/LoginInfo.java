/*
 * Holds a login reply as a tree of plain objects. LoginInfo carries a message, a status number and
 * a DataBean; the DataBean wraps a ResultBean, which holds the session values and a UserInfoBean
 * with the profile. Each class only stores and returns what its setters were given, with no checks
 * or conversions, so whatever fills it decides every value. A reader walks getData(), then
 * getResult(), then getUserInfo(), and any link may be null because reference fields start null
 * until set. Unset int and long fields read as 0, which looks the same as a real 0.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

public class LoginInfo extends BaseResult {

    /**
     * Fields are not overridden in Java, so code can reach this value only through the methods
     * below, not through any field of the superclass.
     */
    private String msg;
    /**
     * Null until setData runs, so callers must check it before calling getResult on it.
     */
    private DataBean data;
    /**
     * The class gives no meaning to particular values; any int is kept as set.
     */
    private int status;

    /**
     * Returns this class's msg, so a caller typed as BaseResult sees the value stored by setMsg
     * below.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Stores the string as given, null included, with no trimming or validation.
     */
    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Narrows the return type to DataBean, which the compiler allows only when DataBean is
     * assignable to the return type BaseResult declares. Callers typed as LoginInfo therefore get
     * a DataBean without a cast.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * There is no range check, so negative or unknown codes are kept unchanged.
     */
    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Adds one level between LoginInfo and ResultBean and holds nothing else, so reaching the
     * session values always takes getData().getResult().
     */
    public static class DataBean {
        private ResultBean result;

        /**
         * Returns null until setResult runs, so a chain such as getData().getResult().getToken()
         * can throw NullPointerException at either step.
         */
        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Holds the per-login values: two tokens, two int flags, the user id and the profile in
         * userInfo. Its statusIm and userid are separate fields from the ones with the same names
         * in UserInfoBean, so setting one pair leaves the other unchanged.
         */
        public static class ResultBean {

            private int statusIm;
            private int step;
            /**
             * Both tokens are plain Strings kept exactly as set; null and the empty string are
             * both accepted and stay distinct.
             */
            private String token;
            private String tokenIm;
            /**
             * The getter returns this same object, not a copy, so changes made through it are seen
             * by every holder of this ResultBean.
             */
            private UserInfoBean userInfo;
            /**
             * As an int it can hold ids only up to 2147483647; a larger number cannot be stored
             * here.
             */
            private int userid;

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            /**
             * Replaces the profile reference; passing null makes getUserInfo return null.
             */
            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            public int getStep() {
                return step;
            }

            /**
             * Any int is accepted; nothing here limits which values step may take or checks the
             * order in which they are set.
             */
            public void setStep(int step) {
                this.step = step;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getTokenIm() {
                return tokenIm;
            }

            public void setTokenIm(String tokenIm) {
                this.tokenIm = tokenIm;
            }

            public String getToken() {
                return token;
            }

            /**
             * Overwrites the previous token; no earlier value is kept.
             */
            public void setToken(String token) {
                this.token = token;
            }

            public int getStatusIm() {
                return statusIm;
            }

            public void setStatusIm(int statusIm) {
                this.statusIm = statusIm;
            }

            /**
             * Flat profile record with one private field per attribute, each read and written
             * directly by its own getter and setter with no logic between them. Setting one field
             * never touches another, so related values such as id and userid, or the paired
             * education, school and major fields, can disagree.
             */
            public static class UserInfoBean {

                private int addtimes;
                /**
                 * Stored as text, so a caller that needs a number must parse it. For example,
                 * Integer.parseInt("30") gives 30, and non-numeric text throws
                 * NumberFormatException.
                 */
                private String age;
                private int appflag;
                /**
                 * Declared as Object, so the compiler checks nothing about what it holds. A caller
                 * must test the runtime type with instanceof before casting, or a mismatch throws
                 * ClassCastException; the same holds for every Object field below.
                 */
                private Object arrayLanguage;
                private String bgimage;
                private Object costPrice;
                private String country;
                private Object customerStatus;
                /**
                 * education1 is a String but education2 is an Object, and likewise step1 and step2
                 * are Strings while step3 is an Object. Code written for one of a pair therefore
                 * cannot be reused unchanged for the other.
                 */
                private String education1;
                private Object education2;
                private String evaluate;
                private Object evaluateLanguage;
                private Object evaluateMajor;
                private String evaluateScore;
                private Object evaluateService;
                private Object evaluateSocial;
                /**
                 * As an int the stored count ranges from -2147483648 to 2147483647, with no check
                 * that it is non-negative.
                 */
                private int golds;
                /**
                 * id and userid are two separate ints; nothing here keeps them equal, and each
                 * setter changes only its own field.
                 */
                private int id;
                private Object image;
                private Object intime1;
                private Object intime2;
                private Object is51job;
                /**
                 * A String rather than a boolean, so callers compare text. Null and the empty
                 * string are both possible and are distinct.
                 */
                private String isVuser;
                private int isshow;
                private Object jiaochuanmoney;
                private String labelSystem;
                private Object labelUser;
                private String language;
                private String logoimage;
                private Object major1;
                private Object major2;
                private Object money;
                private Object oldPrice;
                private Object orderLanguage;
                private Object orderPrice;
                private String othercountry;
                private Object outtime1;
                private Object outtime2;
                private Object pdfurl;
                private Object percent;
                private String perlabel;
                private Object realusername;
                private Object registerTime;
                private Object resumeFileFormat;
                private Object resumeFileName;
                private Object resumeFilePath;
                private Object resumePdfPath;
                private Object school1;
                private Object school2;
                private String serviceevaluate;
                private int servicetime;
                private String sex;
                /**
                 * Separate from ResultBean.statusIm, so the two can hold different values.
                 */
                private int statusIm;
                private String step1;
                private String step2;
                private Object step3;
                /**
                 * A long, so it holds values past the int limit, such as 1500000000000, which an
                 * int could not store.
                 */
                private long time;
                private Object tongchuanmoney;
                private String type;
                /**
                 * A String named userInfo, unlike ResultBean.userInfo, which holds this whole
                 * UserInfoBean. Calling getUserInfo on a UserInfoBean returns this text, not a
                 * profile object.
                 */
                private String userInfo;
                private Object userResume;
                private Object usercurwork;
                private Object useremail;
                private Object userfirendlist;
                /**
                 * Independent of ResultBean.userid, so a caller that needs one id must choose
                 * which of the two fields to read.
                 */
                private int userid;
                /**
                 * With the wildcard type, callers can read elements only as Object and can add
                 * nothing but null.
                 */
                private List<?> userindestry;
                private String username;
                private String usernumber;
                private String userphonenumber;
                private Object userqq;
                private String usertechnical;
                private Object video;
                private Object videoUrl;
                private Object videoimage;
                private Object voice;
                private Object workaddress;
                private Object worktime;
                private Object worktype;
                private String workyears;

                public int getUserid() {
                    return userid;
                }

                public void setUserid(int userid) {
                    this.userid = userid;
                }

                public Object getUseremail() {
                    return useremail;
                }

                public void setUseremail(Object useremail) {
                    this.useremail = useremail;
                }

                /**
                 * Returns null until setStep1 runs, unlike the int getters, which return 0 in that
                 * state.
                 */
                public String getStep1() {
                    return step1;
                }

                public void setStep1(String step1) {
                    this.step1 = step1;
                }

                public String getStep2() {
                    return step2;
                }

                public void setStep2(String step2) {
                    this.step2 = step2;
                }

                /**
                 * Returns Object, so reading it as text needs a cast or toString. Calling toString
                 * on a null value throws NullPointerException, while String.valueOf on the same
                 * null reference yields the text "null".
                 */
                public Object getStep3() {
                    return step3;
                }

                public void setStep3(Object step3) {
                    this.step3 = step3;
                }

                public Object getImage() {
                    return image;
                }

                public void setImage(Object image) {
                    this.image = image;
                }

                public Object getVoice() {
                    return voice;
                }

                public void setVoice(Object voice) {
                    this.voice = voice;
                }

                public Object getVideo() {
                    return video;
                }

                public void setVideo(Object video) {
                    this.video = video;
                }

                public Object getVideoimage() {
                    return videoimage;
                }

                public void setVideoimage(Object videoimage) {
                    this.videoimage = videoimage;
                }

                public String getIsVuser() {
                    return isVuser;
                }

                public void setIsVuser(String isVuser) {
                    this.isVuser = isVuser;
                }

                public Object getOrderPrice() {
                    return orderPrice;
                }

                public void setOrderPrice(Object orderPrice) {
                    this.orderPrice = orderPrice;
                }

                public Object getUserResume() {
                    return userResume;
                }

                public void setUserResume(Object userResume) {
                    this.userResume = userResume;
                }

                public String getLogoimage() {
                    return logoimage;
                }

                public void setLogoimage(String logoimage) {
                    this.logoimage = logoimage;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getLabelSystem() {
                    return labelSystem;
                }

                public void setLabelSystem(String labelSystem) {
                    this.labelSystem = labelSystem;
                }

                public Object getLabelUser() {
                    return labelUser;
                }

                public void setLabelUser(Object labelUser) {
                    this.labelUser = labelUser;
                }

                public String getUsernumber() {
                    return usernumber;
                }

                public void setUsernumber(String usernumber) {
                    this.usernumber = usernumber;
                }

                public int getServicetime() {
                    return servicetime;
                }

                public void setServicetime(int servicetime) {
                    this.servicetime = servicetime;
                }

                public Object getIs51job() {
                    return is51job;
                }

                public void setIs51job(Object is51job) {
                    this.is51job = is51job;
                }

                public String getServiceevaluate() {
                    return serviceevaluate;
                }

                public void setServiceevaluate(String serviceevaluate) {
                    this.serviceevaluate = serviceevaluate;
                }

                public String getWorkyears() {
                    return workyears;
                }

                public void setWorkyears(String workyears) {
                    this.workyears = workyears;
                }

                public int getAddtimes() {
                    return addtimes;
                }

                public void setAddtimes(int addtimes) {
                    this.addtimes = addtimes;
                }

                public int getIsshow() {
                    return isshow;
                }

                public void setIsshow(int isshow) {
                    this.isshow = isshow;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getBgimage() {
                    return bgimage;
                }

                public void setBgimage(String bgimage) {
                    this.bgimage = bgimage;
                }

                public String getEvaluateScore() {
                    return evaluateScore;
                }

                public void setEvaluateScore(String evaluateScore) {
                    this.evaluateScore = evaluateScore;
                }

                public Object getCustomerStatus() {
                    return customerStatus;
                }

                public void setCustomerStatus(Object customerStatus) {
                    this.customerStatus = customerStatus;
                }

                public String getUserphonenumber() {
                    return userphonenumber;
                }

                public void setUserphonenumber(String userphonenumber) {
                    this.userphonenumber = userphonenumber;
                }

                public Object getResumePdfPath() {
                    return resumePdfPath;
                }

                public void setResumePdfPath(Object resumePdfPath) {
                    this.resumePdfPath = resumePdfPath;
                }

                /**
                 * Arithmetic on this value needs a check such as instanceof Number followed by
                 * doubleValue(); a String stored here would fail that check.
                 */
                public Object getCostPrice() {
                    return costPrice;
                }

                public void setCostPrice(Object costPrice) {
                    this.costPrice = costPrice;
                }

                public Object getOldPrice() {
                    return oldPrice;
                }

                public void setOldPrice(Object oldPrice) {
                    this.oldPrice = oldPrice;
                }

                public Object getMoney() {
                    return money;
                }

                public void setMoney(Object money) {
                    this.money = money;
                }

                public String getEducation1() {
                    return education1;
                }

                public void setEducation1(String education1) {
                    this.education1 = education1;
                }

                public String getOthercountry() {
                    return othercountry;
                }

                public void setOthercountry(String othercountry) {
                    this.othercountry = othercountry;
                }

                public String getUsertechnical() {
                    return usertechnical;
                }

                public void setUsertechnical(String usertechnical) {
                    this.usertechnical = usertechnical;
                }

                public String getEvaluate() {
                    return evaluate;
                }

                public void setEvaluate(String evaluate) {
                    this.evaluate = evaluate;
                }

                public Object getRegisterTime() {
                    return registerTime;
                }

                public void setRegisterTime(Object registerTime) {
                    this.registerTime = registerTime;
                }

                /**
                 * Reads this profile's own statusIm, not the one in ResultBean.
                 */
                public int getStatusIm() {
                    return statusIm;
                }

                public void setStatusIm(int statusIm) {
                    this.statusIm = statusIm;
                }

                public int getGolds() {
                    return golds;
                }

                public void setGolds(int golds) {
                    this.golds = golds;
                }

                public Object getEvaluateLanguage() {
                    return evaluateLanguage;
                }

                public void setEvaluateLanguage(Object evaluateLanguage) {
                    this.evaluateLanguage = evaluateLanguage;
                }

                public Object getEvaluateMajor() {
                    return evaluateMajor;
                }

                public void setEvaluateMajor(Object evaluateMajor) {
                    this.evaluateMajor = evaluateMajor;
                }

                public Object getEvaluateService() {
                    return evaluateService;
                }

                public void setEvaluateService(Object evaluateService) {
                    this.evaluateService = evaluateService;
                }

                public Object getEvaluateSocial() {
                    return evaluateSocial;
                }

                public void setEvaluateSocial(Object evaluateSocial) {
                    this.evaluateSocial = evaluateSocial;
                }

                public Object getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(Object videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public Object getTongchuanmoney() {
                    return tongchuanmoney;
                }

                public void setTongchuanmoney(Object tongchuanmoney) {
                    this.tongchuanmoney = tongchuanmoney;
                }

                public String getPerlabel() {
                    return perlabel;
                }

                public void setPerlabel(String perlabel) {
                    this.perlabel = perlabel;
                }

                public Object getPdfurl() {
                    return pdfurl;
                }

                public void setPdfurl(Object pdfurl) {
                    this.pdfurl = pdfurl;
                }

                public Object getJiaochuanmoney() {
                    return jiaochuanmoney;
                }

                public void setJiaochuanmoney(Object jiaochuanmoney) {
                    this.jiaochuanmoney = jiaochuanmoney;
                }

                public Object getWorktype() {
                    return worktype;
                }

                public void setWorktype(Object worktype) {
                    this.worktype = worktype;
                }

                public Object getIntime1() {
                    return intime1;
                }

                public void setIntime1(Object intime1) {
                    this.intime1 = intime1;
                }

                public Object getOuttime1() {
                    return outtime1;
                }

                public void setOuttime1(Object outtime1) {
                    this.outtime1 = outtime1;
                }

                public Object getSchool1() {
                    return school1;
                }

                public void setSchool1(Object school1) {
                    this.school1 = school1;
                }

                public Object getMajor1() {
                    return major1;
                }

                public void setMajor1(Object major1) {
                    this.major1 = major1;
                }

                public Object getEducation2() {
                    return education2;
                }

                public void setEducation2(Object education2) {
                    this.education2 = education2;
                }

                public Object getIntime2() {
                    return intime2;
                }

                public void setIntime2(Object intime2) {
                    this.intime2 = intime2;
                }

                public Object getOuttime2() {
                    return outtime2;
                }

                public void setOuttime2(Object outtime2) {
                    this.outtime2 = outtime2;
                }

                public Object getSchool2() {
                    return school2;
                }

                public void setSchool2(Object school2) {
                    this.school2 = school2;
                }

                public Object getMajor2() {
                    return major2;
                }

                public void setMajor2(Object major2) {
                    this.major2 = major2;
                }

                public Object getRealusername() {
                    return realusername;
                }

                public void setRealusername(Object realusername) {
                    this.realusername = realusername;
                }

                public Object getUserfirendlist() {
                    return userfirendlist;
                }

                public void setUserfirendlist(Object userfirendlist) {
                    this.userfirendlist = userfirendlist;
                }

                public Object getUserqq() {
                    return userqq;
                }

                public void setUserqq(Object userqq) {
                    this.userqq = userqq;
                }

                public Object getWorkaddress() {
                    return workaddress;
                }

                public void setWorkaddress(Object workaddress) {
                    this.workaddress = workaddress;
                }

                public Object getWorktime() {
                    return worktime;
                }

                public void setWorktime(Object worktime) {
                    this.worktime = worktime;
                }

                public Object getUsercurwork() {
                    return usercurwork;
                }

                public void setUsercurwork(Object usercurwork) {
                    this.usercurwork = usercurwork;
                }

                public int getAppflag() {
                    return appflag;
                }

                public void setAppflag(int appflag) {
                    this.appflag = appflag;
                }

                public Object getOrderLanguage() {
                    return orderLanguage;
                }

                public void setOrderLanguage(Object orderLanguage) {
                    this.orderLanguage = orderLanguage;
                }

                public Object getArrayLanguage() {
                    return arrayLanguage;
                }

                public void setArrayLanguage(Object arrayLanguage) {
                    this.arrayLanguage = arrayLanguage;
                }

                public Object getResumeFilePath() {
                    return resumeFilePath;
                }

                public void setResumeFilePath(Object resumeFilePath) {
                    this.resumeFilePath = resumeFilePath;
                }

                public Object getResumeFileName() {
                    return resumeFileName;
                }

                public void setResumeFileName(Object resumeFileName) {
                    this.resumeFileName = resumeFileName;
                }

                public Object getResumeFileFormat() {
                    return resumeFileFormat;
                }

                public void setResumeFileFormat(Object resumeFileFormat) {
                    this.resumeFileFormat = resumeFileFormat;
                }

                public Object getPercent() {
                    return percent;
                }

                public void setPercent(Object percent) {
                    this.percent = percent;
                }

                /**
                 * Assigning the result to an int needs an explicit cast, which keeps only the low
                 * 32 bits, so 4294967297L becomes 1.
                 */
                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getLanguage() {
                    return language;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUserInfo() {
                    return userInfo;
                }

                public void setUserInfo(String userInfo) {
                    this.userInfo = userInfo;
                }

                public String getCountry() {
                    return country;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                /**
                 * Returns null until setUserindestry runs, so callers that iterate it must check
                 * for null first.
                 */
                public List<?> getUserindestry() {
                    return userindestry;
                }

                /**
                 * Stores the given list itself, not a copy, so later changes made to it from
                 * outside show through getUserindestry.
                 */
                public void setUserindestry(List<?> userindestry) {
                    this.userindestry = userindestry;
                }
            }
        }
    }
}
