package unnamed;

import java.util.ArrayList;

/**
 * Builds a MediaStore selection: conditions with "?" placeholders whose values go into args,
 * joined by AND/OR and grouped in parentheses. A joiner with nothing before it (at the start or
 * right after an opening parenthesis) is left out, and so is an empty group.
 */
public final class SearchQuery {
    public final StringBuilder sql = new StringBuilder();
    public final ArrayList<String> args = new ArrayList<>();

    public void openGroup() {
        sql.append('(');
    }

    /**
     * Drops a trailing joiner. If that leaves an open "(", the group goes too, along with the
     * joiner before it: "x = ? AND (" becomes "x = ?", and "(a = ? OR " becomes "(a = ?)".
     */
    public void closeGroup() {
        int end = sql.length();
        // A trailing joiner is dropped, then an empty group.
        if (sql.toString().endsWith(" AND ") || sql.toString().endsWith(" OR ")) {
            // Searching back from end - 2 finds the space in front of AND or OR, so the whole
            // joiner is cut.
            sql.setLength(sql.lastIndexOf(" ", end - 2));
        }
        if (sql.length() > 0 && sql.charAt(sql.length() - 1) == '(') {
            sql.setLength(sql.length() - 1);
            if (sql.toString().endsWith(" AND ") || sql.toString().endsWith(" OR ")) {
                sql.setLength(sql.lastIndexOf(" ", sql.length() - 2));
            }
            return;
        }
        sql.append(')');
    }

    public void addCondition(String column, String operator, Object value) {
        sql.append(column).append(' ').append(operator).append(" ?");
        // Args line up with the "?" marks in order. A null value becomes the text "null".
        args.add(String.valueOf(value));
    }

    public void appendAnd() {
        join(" AND ");
    }

    public void appendOr() {
        join(" OR ");
    }

    /**
     * Skipped at the start, after "(" and after another joiner, so two joiners never meet.
     */
    private void join(String joiner) {
        int length = sql.length();
        if (length == 0 || sql.charAt(length - 1) == '(' || sql.toString().endsWith(" AND ") || sql.toString().endsWith(" OR ")) {
            return;
        }
        sql.append(joiner);
    }
}
