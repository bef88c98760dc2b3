/*
 * A script-style object value backed by a map from property names to values. Reading a missing
 * name gives the UNDEFINED value, and storing null deletes the key. Equality and hash follow the
 * map contents. copy duplicates the map and copies nested JsValue entries in turn. toString
 * renders the entries in map order, such as "{a: 1,b: 2}".
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsObject implements JsValue, JsFunctionValue {

  public final HashMap map = new HashMap();

  public JsObject() {}

  @Override
  public final JsFunctionValue get(String name) {
    if (!map.containsKey(name)) return JsFunctionValue.UNDEFINED;
    return (JsFunctionValue) map.get(name);
  }

  @Override
  public final boolean has(String name) {
    return map.containsKey(name);
  }

  @Override
  public final Iterator keys() {
    return new JsKeyIterator(map.keySet().iterator());
  }

  @Override
  public final Boolean toBoolean() {
    return true;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof JsObject)) return false;
    JsObject jsObject = (JsObject) other;
    return this.map.equals(jsObject.map);
  }

  @Override
  public final String toStringValue() {
    return "[object Object]";
  }

  @Override
  public final int hashCode() {
    return this.map.hashCode();
  }

  @Override
  public JsFunctionValue call(String name, ImageLoaderBuilder imageLoaderBuilder, ArrayList args) {
    return "toString".equals(name)
        ? new JsString(toString())
        : ComposeUtils.invokeMember(this, new JsString(name), imageLoaderBuilder, args);
  }

  @Override
  public final Double toNumber() {
    return Double.NaN;
  }

  @Override
  public final JsFunctionValue copy() {
    JsObject jsObject = new JsObject();
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      // Values that are not JsValue are put into the copy as the same instance; JsValue values get
      // their own copy.
      if (!(entry.getValue() instanceof JsValue)) {
        jsObject.map.put((String) entry.getKey(), (JsFunctionValue) entry.getValue());
      } else {
        jsObject.map.put((String) entry.getKey(), ((JsFunctionValue) entry.getValue()).copy());
      }
    }
    return jsObject;
  }

  @Override
  public final void set(String name, JsFunctionValue jsValue) {
    if (jsValue == null) {
      this.map.remove(name);
    } else {
      this.map.put(name, jsValue);
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("{");
    if (!this.map.isEmpty()) {
      for (String str : (Set<String>) this.map.keySet()) {
        sb.append(String.format("%s: %s,", str, map.get(str)));
      }
      // Removes the comma after the last entry; an empty map skips this step and gives "{}".
      sb.deleteCharAt(sb.lastIndexOf(","));
    }
    return sb.append("}").toString();
  }
}
