/*
 * Splits an Alipay result string into resultStatus, result and memo with one regular expression,
 * filling each field from the part with that name. Other keys are ignored, and a null or empty
 * string leaves all three fields null.
 */
package com.brivolix.lhjs.pay;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}", read into
 * its three parts. resultStatus "9000" means paid.
 */
public class PayResult {
    /**
     * A part is a word key, then "={", then the shortest text up to a "}" that is followed by
     * ";key={" or by the end, so braces inside a value survive; DOTALL lets values span lines.
     * Example: "resultStatus={9000};memo={};result={a}" gives 9000, an empty memo and a.
     */
    private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        Matcher matcher = PART.matcher(rawResult);
        // Parts are read left to right, so a key that appears twice keeps its last value.
        while (matcher.find()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
