/*
 * Holds the server base address and the relative request paths for the app's API calls, gathered
 * in one interface so callers share a single set of string constants. Each path starts without a
 * slash and MAIN_API ends without one, so any code that builds a full URL from them has to add the
 * separator itself.
 */
package com.lanritia.lxkj.main;

/**
 * Fields declared in an interface are implicitly public static final, so every constant here is
 * compile-time fixed and can be used directly as Constants.NAME or inherited by implementing the
 * interface.
 */
public interface Constants {

    /**
     * Base address only; the endpoint strings below are relative to it and must be joined with a
     * slash between.
     */
    String MAIN_API = "http://203.0.113.1";

    //指引图
    String GUIDEIMAGE = "supplyanddemand/api/guideImage";
    //版本更新
    String VERSIONUPDATE = "supplyanddemand/api/versionupdate";
    //更新用户的在线状态
    String UPDATEUSERONLINE = "supplyanddemand/api/updateUserOnline";
    //支付宝支付
    String ALIPAY = "supplyanddemand/api/zhifubaopay";
    //余额支付
    String BALANCEPAY = "supplyanddemand/api/engineerbalancepay";
    //微信支付
    String WXPAY = "supplyanddemand/api/engineerweixinpay";
    //选择城市列表
    String  GETCITYLIST = "supplyanddemand/api/getcityList";
    //图片上传
    String UPLOADFILE = "supplyanddemand/api/uploadoneFile";
    //多张图片上传
    String UPLOADFILES = "supplyanddemand/api/uploadmanyFile";
    //用户信息
    String USERINFO= "supplyanddemand/api/engineeruserinfo";
    //获取行业列表
    String INDUSTRYSLIST = "supplyanddemand/api/getindustrysList";
    //获取技能列表
    String SKILLSLIST = "supplyanddemand/api/getskillslist";
    //获取技能详情
    String GETSKILLDETAIL = "supplyanddemand/api/getskillsdetail";

    //技能分类
    String SKILLSTYPE = "supplyanddemand/api/getskillstype";

    //自由抢单--订单快速抢单
    String HALLTOORDER = "supplyanddemand/api/engineerorderdemandgrabbing";
    //自由抢单--根据经纬度查询附近的所有订单
    String HALLLISTS = "supplyanddemand/api/getnearorderdemandlist";
    //商品列表
    String PRODUCTLIST = "supplyanddemand/api/getgoodslist";
    //商品详情
    String PRODUCTDETAILS = "supplyanddemand/api/goodsdetail";
    //获取客户列表
    String  GETCUSTOMERS ="supplyanddemand/api/getcustomers";
    //获取出售技能的详情图
    String GETIMAGE =  "supplyanddemand/api/getimages";
    //出售技能的--添加留言和评分
    String ADDSKILLSTUDY = "supplyanddemand/api/addskillsstudy";
    //我的出售技能--入驻信息
    String MYSERVICESTODETAIL = "supplyanddemand/api/myservicestodetail";
    //我的出售技能--查询作品
    String MYSERVICESTOPUT = "supplyanddemand/api/myservicestoput";
    //跑马灯接口
    String  TIPLISTS = "supplyanddemand/api/engineerhorseracelampList";
    //获取资讯分类列表
    String INFOCATEGORYLIST = "supplyanddemand/api/informationsTypeList";
    //获取资讯列表
    String INFOLISTS = "supplyanddemand/api/informationsList";
    //获取资讯详情
    String INFODETAIL = "supplyanddemand/api/informationsdetail";
    //添加出售技能
    String  ADDSKILLS  =  "supplyanddemand/api/addskills";
    //添加发布中介信息
    String ADDSERVICE = "supplyanddemand/api/addservicesto";
    //banner轮播图
    String BANNERLIST = "supplyanddemand/api/bannerList";
    //视频评论列表
    String VIDEOCOMMENTLIST = "supplyanddemand/api/videoCommentList";


    //评论
    String ADDCOMMENT = "supplyanddemand/api/addComment";
    //点赞
    String HITCOMMENT = "supplyanddemand/api/hitComment";
}
