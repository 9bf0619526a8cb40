// Stands in for LitePal, the Android ORM: opens the database that assets/litepal.xml names, makes the
// tables of its mapped classes, and runs the static finds, updates and deletes.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    static SQLiteDatabase db;

    private LitePal() {
    }

    /**
     * Reads dbname and the mapping classes from assets/litepal.xml, drops any database opened
     * before, opens this one and creates the tables that are missing.
     */
    public static void initialize(Context context) {
        String name = null;
        List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("dbname")) {
                    name = parser.getAttributeValue(null, "value");
                } else if (parser.getName().equals("mapping")) {
                    classes.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            }
        } catch (IOException | XmlPullParserException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read assets/litepal.xml", e);
        }
        if (db != null) db.close();
        db = context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
        for (Class<?> type : classes) Mapper.createTable(db, type);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return Mapper.query(type, new String[0], null, null, false);
    }

    /** The row with this id, or null when there is none. */
    public static <T> T find(Class<T> type, long id) {
        return Mapper.first(Mapper.query(type, Mapper.byId(id), null, "1", false));
    }

    public static int delete(Class<?> type, long id) {
        return deleteAll(type, Mapper.byId(id));
    }

    /** conditions[0] is a where clause with ? marks, the rest are its arguments. */
    public static int deleteAll(Class<?> type, String... conditions) {
        return db.delete(Mapper.table(type), Mapper.where(conditions), Mapper.args(conditions));
    }

    /** Writes the given columns of the row with this id; a null value writes NULL. */
    public static int update(Class<?> type, ContentValues values, long id) {
        String[] conditions = Mapper.byId(id);
        return db.update(Mapper.table(type), values, Mapper.where(conditions), Mapper.args(conditions));
    }

    public static FluentQuery order(String orderBy) {
        return new FluentQuery().order(orderBy);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }
}
