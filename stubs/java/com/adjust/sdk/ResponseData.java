// Stand-in for the Adjust SDK's tracking response: what was tracked, as a flat map.
package com.adjust.sdk;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResponseData
{
    private final Map<String, String> dic = new LinkedHashMap<String, String>();

    ResponseData(String activityKind, String eventToken, Double amountInCents, Map<String, String> parameters)
    {
        dic.put("activityKind", activityKind);
        dic.put("eventToken", eventToken);
        if (amountInCents != null)
        {
            dic.put("amount", String.valueOf(amountInCents));
        }
        if (parameters != null)
        {
            dic.put("parameters", new JSONObject(parameters).toString());
        }
        // Always true here, while Adjust's response reports false when tracking fails.
        dic.put("success", "true");
    }

    public Map<String, String> toDic()
    {
        return dic;
    }
}
