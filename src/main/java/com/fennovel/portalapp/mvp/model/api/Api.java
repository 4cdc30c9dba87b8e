/*
 * Holds the server addresses and the response codes the API returns. The constants give the
 * production, test and export base URLs, and getBaseUrl maps a numeric server choice to one base
 * URL. APP_DOMAIN is fixed to the production address, and index holds the default choice. Every
 * field of an interface is implicitly public, static and final, so these are compile-time
 * constants shared by every user.
 */
package com.fennovel.portalapp.mvp.model.api;

public interface Api {
    String OFFICIAL_BASE_URL = "https://api.portal.example";//正式

    String DEBUG_BASE_URL = "https://office.portal.example:30000";//测试


    //电子签名的导出地址
    String EXPORT_BASE_URL = "https://export.portal.example";

    String APP_DOMAIN = OFFICIAL_BASE_URL;
    /**
     * With the default of 0, getBaseUrl(index) returns the same address as OFFICIAL_BASE_URL.
     */
    int index = 0;// 指定服务器

    /************api返回的ret对应的code*********************/
    int Code_Success = 0;//接口调用成功
    int Code_Access_Token_UnAvailable = 99990;//Access-Token失效
    int Code_User_Token_Unavailable = 99991;//user_token失效
    int Code_Data_Error_99993 = 99993;


    /**
     * Returns null for any choice outside 0 to 19, because the default branch leaves BaseUrl
     * unset. Cases 0 and 1 repeat the production and test addresses as literals, so editing those
     * constants does not change what these cases return.
     */
    static String getBaseUrl(int choseIp) {
        String BaseUrl = null;
        switch (choseIp) {

            case 0:
                BaseUrl = "https://api.portal.example";
                break;

            case 1:
                BaseUrl = "https://office.portal.example:30000";
                break;

            case 2:
                BaseUrl = "http://dev.portal.example";
                break;

            case 3:
                BaseUrl = "http://10.0.16.66";
                break;

            case 4:
                BaseUrl = "http://10.0.16.122";
                break;

            case 5:
                BaseUrl = "http://10.0.16.99:8080";
                break;

            case 6:
                BaseUrl = "http://10.0.16.235:8080";
                break;

            case 7:
                BaseUrl = "http://10.0.16.239";
                break;

            case 8:
                BaseUrl = "http://10.0.16.205";
                break;

            case 9:
                BaseUrl = "http://10.0.16.91";
                break;
            case 10:
                BaseUrl = "https://local.partner.example";
                break;
            case 11:
                BaseUrl = "http://10.0.16.173";
                break;
            case 12:
                BaseUrl = "http://10.0.16.159";
                break;
            case 13:
                BaseUrl = "http://dev1.local.portal.example:30001";
                break;
            case 14:
                BaseUrl = "http://pm.partner.example:5432";
                break;
            case 15:
                BaseUrl = "http://dev2.local.portal.example:30001";
                break;
            case 16:
                BaseUrl = "http://10.0.16.61/";
                break;
            case 17:
                BaseUrl = "http://10.0.16.142";
                break;
            case 18:
                BaseUrl = "http://dev3.local.portal.example:30001";
                break;
            case 19:
                // Choice 19 is the only case that reads a constant, so it follows any change to
                // EXPORT_BASE_URL.
                BaseUrl = EXPORT_BASE_URL;
                break;
            default:
                break;
        }
        return BaseUrl;
    }
}
