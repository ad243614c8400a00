package com.talririx.bean;

public class ShareModule {
    public String title;//标题
    public String content;//内容
    public String url;//链接
    public String imageUrl;//图片地址

}
