/*
 * Renders a protocol-buffer lite message as indented text by reflection. printToString opens with
 * a "# " line carrying the given string, then printMessage inspects the message class's declared
 * methods and prints list fields, map fields and settable single fields, skipping single fields
 * that are unset or hold a default. printField writes one line per value, recursing into nested
 * messages and map entries with two more spaces of indent, and names are converted from camel case
 * to snake case.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzejg;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TextFormatPrinter {

    public static String printToString(ProtoMessage message, String debugString) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ").append(debugString);
        printMessage(message, sb, 0);
        return sb.toString();
    }

    public static void printMessage(ProtoMessage message, StringBuilder sb, int indent) {
        // getters holds zero-argument methods and methods holds every declared name, with the last
        // overload seen winning; the TreeSet makes fields print in alphabetical order of their
        // getter names.
        Map<String, Method> getters = new HashMap<>();
        Map<String, Method> methods = new HashMap<>();
        Set<String> getterNames = new TreeSet<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            methods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                getters.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        for (String getterName : getterNames) {
            boolean printField = true;
            // For example, getTagValuesList gives fieldName TagValuesList.
            String fieldName = getterName.startsWith("get") ? getterName.substring(3) : getterName;
            // A list getter must return java.util.List; TagValuesList becomes tagValues and then
            // tag_values. OrBuilderList getters and a bare "List" are left out, and a non-List
            // return type falls through to the checks below.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                String listName = fieldName.substring(0, 1).toLowerCase()
                        + fieldName.substring(1, fieldName.length() - 4);
                Method other = getters.get(getterName);
                if (other != null && other.getReturnType().equals(List.class)) {
                    printField(sb, indent, toSnakeCase(listName), LiteMessage.invokeMethod(other, message));
                    continue;
                }
            }
            // Map getters print only when they are public, not deprecated and return
            // java.util.Map; LabelsMap becomes labels.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                String mapName = fieldName.substring(0, 1).toLowerCase()
                        + fieldName.substring(1, fieldName.length() - 3);
                Method other = getters.get(getterName);
                if (other != null && other.getReturnType().equals(Map.class)
                        && !other.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(other.getModifiers())) {
                    printField(sb, indent, toSnakeCase(mapName), LiteMessage.invokeMethod(other, message));
                    continue;
                }
            }
            // A single field is printed only when the class also declares a setter named set plus
            // the field name.
            if (methods.get("set" + fieldName) != null) {
                // getFooBytes is skipped when getFoo exists, leaving a single line for that field.
                if (fieldName.endsWith("Bytes")) {
                    if (getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {
                        continue;
                    }
                }
                String propertyName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1);
                Method getter = getters.get("get" + fieldName);
                Method hazzer = getters.get("has" + fieldName);
                if (getter != null) {
                    Object value = LiteMessage.invokeMethod(getter, message);
                    // Without a has-method, a value counts as unset when it equals its type's
                    // default: false, 0, 0.0, an empty string, zzejg.c, the message's default
                    // instance (compared by identity) or an enum's first constant. Other types,
                    // Long among them, are always printed.
                    if (hazzer == null) {
                        boolean isDefault;
                        if (value instanceof Boolean) {
                            isDefault = !((Boolean) value).booleanValue();
                        } else if (value instanceof Integer) {
                            isDefault = ((Integer) value).intValue() == 0;
                        } else if (value instanceof Float) {
                            isDefault = ((Float) value).floatValue() == 0.0f;
                        } else if (value instanceof Double) {
                            isDefault = ((Double) value).doubleValue() == 0.0d;
                        } else if (value instanceof String) {
                            isDefault = value.equals("");
                        } else if (value instanceof zzejg) {
                            isDefault = value.equals(zzejg.c);
                        } else if (value instanceof ProtoMessage) {
                            isDefault = value == ((ProtoMessage) value).defaultInstance();
                        } else if (value instanceof Enum) {
                            isDefault = ((Enum) value).ordinal() == 0;
                        } else {
                            isDefault = false;
                        }
                        if (isDefault) {
                            printField = false;
                        }
                    } else {
                        // With a has-method, its Boolean result alone decides, so a field
                        // explicitly set to its default still prints.
                        printField = ((Boolean) LiteMessage.invokeMethod(hazzer, message)).booleanValue();
                    }
                    if (printField) {
                        printField(sb, indent, toSnakeCase(propertyName), value);
                    }
                }
            }
        }
        // extension fields cannot be printed here
        if (message instanceof LiteMessage.Extendable) {
            // Any extension present ends printing with NoSuchMethodError, so only messages without
            // extensions reach the unknown-fields step.
            Iterator iter = ((LiteMessage.Extendable) message).extensions.entryIterator();
            if (iter.hasNext()) {
                LiteMessage.ExtensionKey key = (LiteMessage.ExtensionKey) ((Map.Entry) iter.next()).getKey();
                throw new NoSuchMethodError();
            }
        }
        // The cast requires a LiteMessage, and unknown fields are appended at the current indent.
        UnknownFields unknownFields = ((LiteMessage) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.appendTo(sb, indent);
        }
    }

    public static final void printField(StringBuilder sb, int indent, String name, Object object) {
        // Lists and maps are flattened, so each element or entry repeats the same field name on
        // its own line.
        if (object instanceof List) {
            for (Object element : (List) object) {
                printField(sb, indent, name, element);
            }
        } else if (object instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) object).entrySet()) {
                printField(sb, indent, name, entry);
            }
        } else {
            sb.append('\n');
            for (int i = 0; i < indent; i++) {
                sb.append(' ');
            }
            sb.append(name);
            // Strings are converted to zzejg, escaped by TextEscaper and quoted.
            if (object instanceof String) {
                sb.append(": \"");
                sb.append(TextEscaper.escapeBytes(zzejg.V((String) object)));
                sb.append('\"');
            } else if (object instanceof zzejg) {
                sb.append(": \"");
                sb.append(TextEscaper.escapeBytes((zzejg) object));
                sb.append('\"');
            } else if (object instanceof LiteMessage) {
                sb.append(" {");
                printMessage((LiteMessage) object, sb, indent + 2);
                sb.append("\n");
                for (int i = 0; i < indent; i++) {
                    sb.append(' ');
                }
                sb.append("}");
            } else if (object instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry entry = (Map.Entry) object;
                int childIndent = indent + 2;
                printField(sb, childIndent, "key", entry.getKey());
                printField(sb, childIndent, "value", entry.getValue());
                sb.append("\n");
                for (int i = 0; i < indent; i++) {
                    sb.append(' ');
                }
                sb.append("}");
            } else {
                // Any other value prints through toString; for name count, value 5 and indent 2,
                // that is a newline, two spaces and "count: 5".
                sb.append(": ").append(object.toString());
            }
        }
    }

    /**
     * Each uppercase letter becomes an underscore plus its lowercase form, so tagValues gives
     * tag_values; callers lowercase the first letter beforehand, which avoids a leading
     * underscore.
     */
    public static final String toSnakeCase(String camelCase) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char ch = camelCase.charAt(i);
            if (Character.isUpperCase(ch)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(ch));
        }
        return sb.toString();
    }
}
