/*
 * Decides whether an input city matches a given city, either directly after both pass through the
 * same trimming helper or through the scope-city list held in configuration.
 */
package com.norvenia.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;

import java.util.List;

public class CityDataUtils {
    /**
     * The service hall code is ignored; every caller gets 120.
     */
    public static int getDefaultLimit(String serviceHallCode) {
            return 120;
    }

    public static boolean isCityInScope(Context context, String cityEn, String inputCity) {
        // An empty city or input always yields false.
        if(!TextUtils.isEmpty(cityEn) &&
                !TextUtils.isEmpty(inputCity)) {
            String realInput = CommonUtils.trimAfterCity(cityEn);

            if (realInput.equals(CommonUtils.trimAfterCity(inputCity))) {
                return true;
            }

            // The scope list comes from the CITY_ATTRIBUTE configuration entry.
            CityAttributeBean attributeBean = (CityAttributeBean) (ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE));
            List<CityAttributeBean.SettingBean.ScopecityBean> scopecityBeans =
                    attributeBean.getSetting().getScopecity();

            if (scopecityBeans != null) {
                for(CityAttributeBean.SettingBean.ScopecityBean bean :scopecityBeans){
                    // Scope names are compared against the trimmed cityEn, not the trimmed input
                    // city.
                    if(bean.getName().equals(realInput)){
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
