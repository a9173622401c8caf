/*
 * Lets Gson deserialize JSON arrays into List<Object> through a TypeToken subclass.
 */
package org.sytanix.mobilbagis.helper;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken extends TypeToken<List<Object>> {
    ObjectListTypeToken() {
        super();
    }
}
