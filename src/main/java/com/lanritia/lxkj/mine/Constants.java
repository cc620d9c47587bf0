/*
 * Holds the endpoint strings for the personal-centre and account screens in one place. MINE_API is
 * the only full base address; every other constant is a relative path under "supplyanddemand/api/"
 * that has no leading slash. EditDialog passes the same kind of base address and relative path to
 * HttpClient.Builder through baseUrl and url, which suggests these paths are meant to be joined
 * with MINE_API the same way. The comment above each constant names the action, such as sending a
 * code, uploading a file, listing addresses, confirming an order or withdrawing cash.
 */
package com.lanritia.lxkj.mine;

/**
 * Declared as an interface so that every field is implicitly public, static and final, even though
 * the modifiers are also written out. Callers can read a value as Constants.NAME or can implement
 * the interface to use the names unqualified. The values are compile-time string constants, so the
 * compiler copies them into any code that uses them.
 */
public interface Constants {
    //获取验证码
    public static final String SENDCODE = "supplyanddemand/api/getValidateCode";
    //忘记密码
    public static final String EDITPASSWORD = "supplyanddemand/api/engineerupdatePassword";
    //上传图片
    public static final String UPLOADFILE = "supplyanddemand/api/uploadoneFile";
    //退出登录
    public static final String LOGOUT = "supplyanddemand/api/engineeroutlogin";
    //底部跳转图片
    public static final String GETIMAGE = "supplyanddemand/api/getimages";
    //获取行业列表
    public static final String INDUSTRYSLIST = "supplyanddemand/api/getindustrysList";
    //修改手机号
    public static final String UPDATEPHONE = "supplyanddemand/api/updatePhone";

    //版本更新
    public static final String VERSIONUPDATE = "supplyanddemand/api/versionupdate";

    /**
     * 个人中心
     */
    //接口域名
    public static final String MINE_API = "http://203.0.113.10";
    //修改用户信息
    public static final String EDITUSERINFO = "supplyanddemand/api/editengineerInfo";
    //获取我的技能
    public static final String MYSKILLLIST = "supplyanddemand/api/getmyskillslist";
    //获取学习中技能
    public static final String STUDYLIST = "supplyanddemand/api/getskillsstudylist";
    //上架技能
    public static final String MYSERVICESTO = "supplyanddemand/api/getmyservicesto";
    //下架技能
    public static final String DELMYSKIL = "supplyanddemand/api/myservicestoput";
    //团队发展
    public static final String TEAMLIST = "supplyanddemand/api/teamList";
    //推荐拓展用户
    public static final String RECOMMENDUSERLIST = "supplyanddemand/api/engineermemberlist";
    //推荐拓展工程师
    public static final String RECOMMENDENGINEERLIST = "supplyanddemand/api/engineerengineerlist";
    //报纸收益收支明细
    public static final String PROFITLIST = "supplyanddemand/api/engineermoneylist";
    //提现
    public static final String CASH = "supplyanddemand/api/addwithdrawalengineer";
    //提现记录
    public static final String CASHLIST = "supplyanddemand/api/withdrawalengineerlist";
    //最近提现信息
    public static final String CASHINFO = "supplyanddemand/api/lastwithdrawalengineerinfo";
    //兑换
    public static final String EXCHANGEGOODS = "supplyanddemand/api/exchangegoods";
    //消息列表
    public static final String MSGLIST = "supplyanddemand/api/engineernoticeslist";
    //删除消息列表
    public static final String CLOSEMSGLIST = "supplyanddemand/api/engineerdeletenotices";
    //积分明细
    public static final String INTEGRALLIST = "supplyanddemand/api/engineerintegrallist";
    //设置交易密码
    public static final String ADDPAYPASSWORD = "supplyanddemand/api/engineeraddpaypassword";
    //修改交易密码
    public static final String EDITPAYPASSWORD = "supplyanddemand/api/engineerupdatepaypassword";
    //积分支付
    public static final String JIFENPAY = "supplyanddemand/api/engineerjifenpay";
    //地址列表
    public static final String ADDRESSLIST = "supplyanddemand/api/engineerAddressList";
    //地址详情
    public static final String ADDRESSDETAILS = "supplyanddemand/api/engineerAddressdetail";
    //添加地址
    public static final String ADDADDRESS = "supplyanddemand/api/engineeraddAddress";
    //删除地址
    public static final String DELADDRESS = "supplyanddemand/api/engineerdeleteAddress";
    //删除地址
    public static final String DELADDRESSLIST = "supplyanddemand/api/engineerdeleteAddress";
    //添加打卡
    public static final String ADDCOLOCK = "supplyanddemand/api/addclock";
    //获取打卡日期列表
    public static final String QIANDAOLIST = "supplyanddemand/api/getclockinmonth";
    //服务需求列表
    public static final String DEMANDLIST = "supplyanddemand/api/engineerorderdemandlist";
    //提供服务列表
    public static final String SEVRICELIST = "supplyanddemand/api/engineerorderservicestolist";
    //商品列表
    public static final String SHOPLIST = "supplyanddemand/api/myordergoodslist";
    //意见反馈
    public static final String FEEDBACK = "supplyanddemand/api/addengineerfeedback";
    //常见问题列表
    public static final String FAQ = "supplyanddemand/api/getengineerhelplist";
    //添加认证
    public static final String AUTH = "supplyanddemand/api/addengineerauth";
    //查看物流
    public static final String LOGISTICLIST = "supplyanddemand/api/looklogistics";
    //商品详情
    public static final String GOODSDETAILS = "supplyanddemand/api/myordergoodsdetail";
    //商品确认订单
    public static final String SHOPORDEROK = "supplyanddemand/api/ordergoodsconfirm";
    //删除商品订单
    public static final String SHOPORDERDEL = "supplyanddemand/api/ordergoodsdelete";
    //服务需求详情
    public static final String DEMANDDETAILS = "supplyanddemand/api/engineerorderdemanddetail";
    //确认服务需求订单
    public static final String DEMANDORDEROK = "supplyanddemand/api/engineerorderdemandconfirm";
    //删除服务需求订单
    public static final String DEMANDORDERDEL = "supplyanddemand/api/engineerorderdemanddelete";
    //提供服务详情
    public static final String SERVICEDETAILS = "supplyanddemand/api/engineerorderservicestodetail";
    //确认提供服务订单
    public static final String SERVICEORDEROK = "supplyanddemand/api/orderservicestoconfirmengineer";
    //删除提供服务订单
    public static final String SERVICEORDERDEL = "supplyanddemand/api/orderservicestodeleteengineer";
}
