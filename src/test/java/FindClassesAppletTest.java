/*
 * Drives the applet through its filter combo boxes and buttons and checks the results against a
 * MySQL Registrar database holding the five sample rows. Each test gets a fresh applet from open()
 * and reaches its private widgets by reflection through field(). Every Swing read or write runs on
 * the event thread through invokeAndWait or onEdt, so the test thread sees settled state after
 * each click. Database checks open their own connections: openConnections counts server sessions,
 * and the error test renames the courses table to force a failure.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Runs the applet's four jobs on the sample rows of db/registrar.sql, as the applet host does:
 * construct, init(), start(), then press the real buttons on the event thread. A server started
 * by db/start must answer.
 */
@Timeout(60)
class FindClassesAppletTest {

    /** The combo boxes in the order of the table's columns. */
    private static final String[] COMBO_BOXES = {"crnComboBox", "departmentComboBox", "courseComboBox",
        "titleComboBox", "instructorComboBox", "creditsComboBox", "capacityComboBox", "meetingComboBox"};

    /** The sample rows of db/registrar.sql. */
    private static final List<List<String>> ROWS = List.of(
        List.of("10101", "CS", "101", "Intro to Programming", "Smith", "3", "30", "MWF 9:00-9:50"),
        List.of("10102", "CS", "201", "Data Structures", "Jones", "4", "25", "TR 10:00-11:15"),
        List.of("20101", "MATH", "151", "Calculus", "Brown", "4", "130", "MWF 11:00-11:50"),
        List.of("20102", "MATH", "250", "Linear Algebra", "Smith", "3", "35", "TR 1:00-2:15"),
        List.of("30101", "ENGL", "110", "Composition", "Davis", "3", "25", "MWF 9:00-9:50"));

    /**
     * Replaced before each test, so no selection or table content carries over from one test to
     * the next.
     */
    private FindClassesApplet applet;

    @BeforeEach
    void open() {
        applet = new FindClassesApplet();
        // The tests read the combo boxes right after start() returns and expect them already
        // filled.
        applet.init();
        applet.start();
    }

    @Test
    void openFillsEachFilterWithBlankThenDistinctValues() throws Exception {
        for (int column = 0; column < COMBO_BOXES.length; column++) {
            JComboBox<String> box = comboBox(column);
            List<String> items = onEdt(() -> {
                List<String> all = new ArrayList<>();
                for (int i = 0; i < box.getItemCount(); i++) {
                    all.add(box.getItemAt(i));
                }
                return all;
            });
            // Expected values are the distinct entries of a column, so repeats count once; for
            // example, the credits column gives {"3", "4"}, so its box must hold the blank plus
            // two items.
            Set<String> expected = new HashSet<>();
            for (List<String> row : ROWS) {
                expected.add(row.get(column));
            }
            assertEquals("", items.get(0), COMBO_BOXES[column]);
            assertEquals(expected.size(), items.size() - 1, COMBO_BOXES[column]);
            assertEquals(expected, new HashSet<>(items.subList(1, items.size())), COMBO_BOXES[column]);
            // The blank at index 0 is selected, which the find tests treat as no filter on that
            // column.
            assertEquals(0, (int) onEdt(box::getSelectedIndex), COMBO_BOXES[column]);
        }
    }

    @Test
    void findListsRowsMatchingAllFilters() throws Exception {
        // With every filter blank, find returns all five rows.
        click("findButton");
        assertEquals(new HashSet<>(ROWS), tableRows());

        // MATH matches 20101 and 20102, and Smith matches 10101 and 20102. Only ROWS.get(3) passes
        // both, which shows that the filters combine.
        select(1, "MATH");
        select(4, "Smith");
        click("findButton");
        assertEquals(Set.of(ROWS.get(3)), tableRows());
    }

    @Test
    void findMatchesChosenValueExactly() throws Exception {
        // Capacity "30" must not also match Calculus's "130", so a substring match would fail this
        // test with two rows.
        select(6, "30");
        click("findButton");
        assertEquals(Set.of(ROWS.get(0)), tableRows());
    }

    @Test
    void findClosesItsConnection() throws Exception {
        // Two finds in a row must leave the server's session count where it started.
        int before = openConnections();
        click("findButton");
        click("findButton");
        assertEquals(before, openConnections());
    }

    @Test
    void findShowsErrorDialogWhenDatabaseFails() throws Exception {
        try (Connection db = registrar(); Statement statement = db.createStatement()) {
            statement.execute("rename table courses to courses_hidden");
            try {
                // invokeLater rather than invokeAndWait, because doClick does not return while the
                // modal error dialog is open. The test thread polls for the dialog instead.
                SwingUtilities.invokeLater(((JButton) field("findButton"))::doClick);
                JDialog dialog = null;
                // Polls every 50 ms with no limit of its own; the class-level 60-second timeout
                // ends the test if no dialog appears.
                while (dialog == null) {
                    Thread.sleep(50);
                    for (Window window : Window.getWindows()) {
                        if (window instanceof JDialog && window.isVisible()) {
                            dialog = (JDialog) window;
                        }
                    }
                }
                // JOptionPane's dialogs hold the option pane as the first component of the content
                // pane.
                JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
                assertEquals("A database error has occured", pane.getMessage());
                SwingUtilities.invokeAndWait(dialog::dispose);
            } finally {
                // Restores the table name even when an assertion fails, so later tests find their
                // data.
                statement.execute("rename table courses_hidden to courses");
            }
        }
        // The fresh applet's table started empty, and the failed find added no rows.
        assertTrue(tableRows().isEmpty());
    }

    @Test
    void clearSelectedResetsFiltersAndKeepsTable() throws Exception {
        click("findButton");
        for (int column = 0; column < COMBO_BOXES.length; column++) {
            JComboBox<String> box = comboBox(column);
            // Index 1 is the first real value in every box, so each filter is set before clearing.
            SwingUtilities.invokeAndWait(() -> box.setSelectedIndex(1));
        }
        click("clearqueryButton");
        for (int column = 0; column < COMBO_BOXES.length; column++) {
            assertEquals(0, (int) onEdt(comboBox(column)::getSelectedIndex), COMBO_BOXES[column]);
        }
        // Clearing the filters neither reruns nor empties the table, so the five rows from the
        // earlier find remain.
        assertEquals(ROWS.size(), tableRows().size());
    }

    @Test
    void clearCoursesEmptiesTableAndKeepsFilters() throws Exception {
        click("findButton");
        select(1, "CS");
        click("cleartableButton");
        assertTrue(tableRows().isEmpty());
        assertEquals("CS", onEdt(comboBox(1)::getSelectedItem));
    }

    private Object field(String name) throws Exception {
        Field field = FindClassesApplet.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(applet);
    }

    @SuppressWarnings("unchecked")
    private JComboBox<String> comboBox(int column) throws Exception {
        return (JComboBox<String>) field(COMBO_BOXES[column]);
    }

    private void select(int column, String value) throws Exception {
        JComboBox<String> box = comboBox(column);
        SwingUtilities.invokeAndWait(() -> box.setSelectedItem(value));
    }

    private void click(String button) throws Exception {
        JButton target = (JButton) field(button);
        SwingUtilities.invokeAndWait(target::doClick);
    }

    /**
     * Row order is ignored. toArray(new String[0]) throws ArrayStoreException if a cell is not a
     * String, and duplicate rows collapse into one.
     */
    private Set<List<String>> tableRows() throws Exception {
        DefaultTableModel model = (DefaultTableModel) ((JTable) field("findTable")).getModel();
        return onEdt(() -> {
            Set<List<String>> rows = new HashSet<>();
            for (Object row : model.getDataVector()) {
                rows.add(Arrays.asList(((List<?>) row).toArray(new String[0])));
            }
            return rows;
        });
    }

    private static Connection registrar() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/Registrar", "root", "DB_PASSWORD_PLACEHOLDER");
    }

    /**
     * Excludes only this helper's own session, so any connection the applet leaves open raises the
     * count.
     */
    private static int openConnections() throws Exception {
        try (Connection db = registrar(); ResultSet count = db.createStatement().executeQuery(
                "select count(*) from information_schema.processlist where id <> connection_id()")) {
            count.next();
            return count.getInt(1);
        }
    }

    /**
     * The FutureTask runs the callable on the event thread, and get() returns its result or
     * rethrows its failure wrapped in an ExecutionException.
     */
    private static <T> T onEdt(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }
}
