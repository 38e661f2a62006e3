/*
 * Builds a query URL string from a base URL and a copied map of parameters.
 */
package com.evravan.jewelflowpro.helper;

import java.util.HashMap;
import java.util.Map;

public class VRC {
    String url;
    HashMap<String, String> params = new HashMap<>();
    public VRC(String url,  Map<String, String> params) {
        this.url = url;
        // The entries are copied, so later changes to the caller's map do not reach this object.
        this.params.putAll(params);
    }

    public String getRequestedUrl() {
        StringBuilder temp = new StringBuilder(this.url+"?");
        for (int i = 0; i < this.params.size(); i++) {
            String key = this.params.keySet().toArray()[i].toString();
            temp.append(key).append("=").append(this.params.get(key)).append("&");
        }
        // Removes the trailing "&", or the "?" when there are no parameters: base "a" with {k=v}
        // gives "a?k=v", and with none gives "a".
        return temp.substring(0, temp.length()-1);
    }
}
