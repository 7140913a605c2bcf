/*
 * Swing applet that lets a user filter rows of the courses table in a MySQL database named
 * Registrar and view the matches in a table. init applies the Nimbus look and feel when it is
 * installed. It then builds the components on the event dispatch thread, opens one JDBC
 * connection, and fills eight combo boxes, each with a blank entry followed by the distinct values
 * of one courses column, before closing that connection. The Find button turns the eight
 * selections into LIKE patterns and refills the table. Clear Selected resets every filter to its
 * blank entry, and Clear Courses empties the table. The handlers share the combo boxes and table
 * model with init and rely on index 0 of each box being the blank entry that init puts there.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Every component lives in a field that initComponents assigns. Those fields stay null until init
 * has run it, so no handler can be reached earlier because the buttons do not exist yet.
 */
public class FindClassesApplet extends javax.swing.JApplet {

    /**
     * Initializes the applet FindClassesApplet
     */
    @Override
    public void init() {
        
        // Only a look and feel whose name is exactly Nimbus is applied. If none is installed, the
        // loop ends without a change and Swing keeps its current look and feel.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info :
                    javax.swing.UIManager.getInstalledLookAndFeels()) {
                // The constant is on the left, so a look and feel reporting a null name is simply
                // skipped. The break keeps the first match.
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // All four catches log at SEVERE and fall through, so a failed look-and-feel switch
            // never stops init from building the interface.
            java.util.logging.Logger.getLogger(FindClassesApplet.class.getName()).log(java.util.logging.Level.SEVERE,
                    null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FindClassesApplet.class.getName()).log(java.util.logging.Level.SEVERE,
                    null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FindClassesApplet.class.getName()).log(java.util.logging.Level.SEVERE,
                    null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FindClassesApplet.class.getName()).log(java.util.logging.Level.SEVERE,
                    null, ex);
        }
        try {
            // invokeAndWait runs the component building and data loading on the event dispatch
            // thread, where Swing components are meant to be created and changed. It blocks init
            // until that work ends. Anything thrown inside run comes back wrapped and lands in the
            // catch below.
            java.awt.EventQueue.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    
                    // This has to come first because every step after it uses the fields that
                    // initComponents assigns.
                    initComponents();
                    
                    // One connection serves all eight loading queries and is closed after the last
                    // of them.
                    Connection registrardb = null;
                    try {
                        // Loading the driver class by name registers it with DriverManager before
                        // getConnection looks up a driver for the jdbc:mysql URL. Either failure
                        // is printed, and registrardb then stays null.
                        Class.forName("com.mysql.jdbc.Driver");
                        registrardb = DriverManager.getConnection("jdbc:mysql://localhost:3306/Registrar", "root", "DB_PASSWORD_PLACEHOLDER");
                    } catch (SQLException sqle) {
                        System.out.println("Sql Exception:" + sqle.getMessage());
                    } catch (ClassNotFoundException cnf) {
                        System.out.println("Class Not Found Exception :" + cnf.getMessage());
                    }
                    
                    // This only clears rows; the eight column headers installed by initComponents
                    // stay in place.
                    DefaultTableModel dtm = (DefaultTableModel) findTable.getModel();
                    dtm.setRowCount(0);
                    
                    try {
                        // Each of the eight blocks follows one pattern. removeAllItems drops the
                        // four "Item" entries that initComponents set. addItem("") puts the blank
                        // entry at index 0, and the Find handler reads that entry as no filter.
                        // The distinct values follow it. For example, if the courses rows hold
                        // CRNs 101, 102 and 101, the box ends as "", "101", "102". There is no
                        // ORDER BY, so the entries keep whatever order the database returns.
                        PreparedStatement prepstat = registrardb.prepareStatement("select distinct crn from courses ");
                        ResultSet rs = prepstat.executeQuery();
                        // If prepareStatement or executeQuery throws, this line is never reached,
                        // and the box keeps its four "Item" entries.
                        crnComboBox.removeAllItems();
                        crnComboBox.addItem("");
                        while (rs.next()) {
                            crnComboBox.addItem(rs.getString(1));
                        }
                        // Each column has its own try block, so a failure on one column still lets
                        // the others load.
                        prepstat.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }
                    
                    try {
                        // Credits are read with getString, so a numeric column still shows as
                        // text. Whatever is picked goes back to the database unchanged as a LIKE
                        // pattern.
                        PreparedStatement prepstat = registrardb.prepareStatement("select distinct credits from courses ");
                        ResultSet rs = prepstat.executeQuery();
                        creditsComboBox.removeAllItems();
                        creditsComboBox.addItem("");
                        while (rs.next()) {
                            creditsComboBox.addItem(rs.getString(1));
                        }
                        prepstat.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }
                    
                    try {
                        // Capacity values are listed the same way as credits, as text.
                        PreparedStatement prepstat = registrardb.prepareStatement("select distinct capacity from courses");
                        ResultSet rs = prepstat.executeQuery();
                        capacityComboBox.removeAllItems();
                        capacityComboBox.addItem("");
                        while (rs.next()) {
                            capacityComboBox.addItem(rs.getString(1));
                        }
                        prepstat.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }
                    
                    try {
                        // These course numbers feed the third placeholder of the Find query, which
                        // compares against the coursenumber column.
                        PreparedStatement prepstat = registrardb.prepareStatement("select distinct coursenumber from courses");
                        ResultSet rs = prepstat.executeQuery();
                        courseComboBox.removeAllItems();
                        courseComboBox.addItem("");
                        while (rs.next()) {
                            courseComboBox.addItem(rs.getString(1));
                        }
                        prepstat.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }
                    
                    try {
                        // Every distinct instructor value becomes one entry. Near-duplicates that
                        // differ in spacing or case only collapse into one entry if the database's
                        // DISTINCT treats them as equal.
                        PreparedStatement prepstat = registrardb.prepareStatement("select distinct instructor from courses");
                        ResultSet rs = prepstat.executeQuery();
                        instructorComboBox.removeAllItems();
                        instructorComboBox.addItem("");
                        while (rs.next()) {
                            instructorComboBox.addItem(rs.getString(1));
                        }
                        prepstat.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }

                    
                    try {
                        // Meeting info values fill meetingComboBox, which the Find query compares
                        // against the meetinginfo column.
                        PreparedStatement prepstat = registrardb.prepareStatement("select distinct meetinginfo from courses");
                        ResultSet rs = prepstat.executeQuery();
                        meetingComboBox.removeAllItems();
                        meetingComboBox.addItem("");
                        while (rs.next()) {
                            meetingComboBox.addItem(rs.getString(1));
                        }
                        prepstat.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }
                    
                    try {
                        // Titles are listed whole. The Find query compares against the full title,
                        // so a selection never matches part of a longer title.
                        PreparedStatement prepstat = registrardb.prepareStatement("select distinct title from courses");
                        ResultSet rs = prepstat.executeQuery();
                        titleComboBox.removeAllItems();
                        titleComboBox.addItem("");
                        while (rs.next()) {
                            titleComboBox.addItem(rs.getString(1));
                        }
                        prepstat.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }
                    
                    try {
                        // Department is the last of the eight lists; after it the shared
                        // connection is no longer needed.
                        PreparedStatement prepstat = registrardb.prepareStatement("select distinct department from courses");
                        ResultSet rs = prepstat.executeQuery();
                        departmentComboBox.removeAllItems();
                        departmentComboBox.addItem("");
                        while (rs.next()) {
                            departmentComboBox.addItem(rs.getString(1));
                        }
                        prepstat.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }

                    // Closing here is possible because the Find handler opens its own connection
                    // on each click and nothing else uses this one.
                    try {
                        registrardb.close();
                    } catch (SQLException sqle) {
                        System.out.println(sqle.toString());
                    }
                    
                    // After removeAllItems and addItem("") the blank entry is usually already
                    // selected. Setting index 0 on all eight boxes makes the starting state
                    // explicit, so a first click on Find applies no filter.
                    crnComboBox.setSelectedIndex(0);
                    creditsComboBox.setSelectedIndex(0);
                    capacityComboBox.setSelectedIndex(0);
                    courseComboBox.setSelectedIndex(0);
                    instructorComboBox.setSelectedIndex(0);
                    meetingComboBox.setSelectedIndex(0);
                    titleComboBox.setSelectedIndex(0);
                    departmentComboBox.setSelectedIndex(0);
                    
                }
            });
        } catch (Exception ex) {
            // This catches the InterruptedException or InvocationTargetException from
            // invokeAndWait, including runtime exceptions from run. It prints them, and init then
            // returns normally.
            ex.printStackTrace();
        }
        
    }
    
    /**
     * Creates every component, sets their text and tooltips, wires the three buttons to their
     * handlers, installs an empty eight-column table model and four "Item" entries per combo box,
     * and lays them out on findPanel. It is called only from init, on the event dispatch thread.
     */
    private void initComponents() {
        findPanel = new javax.swing.JPanel();
        findButton = new javax.swing.JButton();
        clearqueryButton = new javax.swing.JButton();
        cleartableButton = new javax.swing.JButton();
        crnLabel = new javax.swing.JLabel();
        departmentLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        meetingLabel = new javax.swing.JLabel();
        courseLabel = new javax.swing.JLabel();
        instructorLabel = new javax.swing.JLabel();
        creditsLabel = new javax.swing.JLabel();
        capacityLabel = new javax.swing.JLabel();
        coursetableScrollPane = new javax.swing.JScrollPane();
        findTable = new javax.swing.JTable();
        crnComboBox = new javax.swing.JComboBox<>();
        creditsComboBox = new javax.swing.JComboBox<>();
        capacityComboBox = new javax.swing.JComboBox<>();
        courseComboBox = new javax.swing.JComboBox<>();
        instructorComboBox = new javax.swing.JComboBox<>();
        meetingComboBox = new javax.swing.JComboBox<>();
        titleComboBox = new javax.swing.JComboBox<>();
        departmentComboBox = new javax.swing.JComboBox<>();

        //======== findPanel ========
        {
            // The background is white, set on the panel that holds every control and the table.
            findPanel.setBackground(java.awt.Color.WHITE);

            //---- findButton ----
            findButton.setText("Find");
            findButton.setToolTipText("Find courses based on your input");
            // Each button gets an anonymous listener that forwards to a private handler, so clicks
            // run the handlers on the event dispatch thread.
            findButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    findButtonActionPerformed(e);
                }
            });

            //---- clearqueryButton ----
            clearqueryButton.setText("Clear Selected");
            clearqueryButton.setToolTipText("Clear all user input");
            clearqueryButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    clearqueryButtonActionPerformed(e);
                }
            });

            //---- cleartableButton ----
            cleartableButton.setText("Clear Courses");
            cleartableButton.setToolTipText("Clear the table of all courses");
            cleartableButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    cleartableButtonActionPerformed(e);
                }
            });

            //---- crnLabel ----
            crnLabel.setText("CRN");

            //---- departmentLabel ----
            departmentLabel.setText("Department");

            //---- titleLabel ----
            titleLabel.setText("Title");

            //---- meetingLabel ----
            meetingLabel.setText("Meeting Info");

            //---- courseLabel ----
            courseLabel.setText("Course #");

            //---- instructorLabel ----
            instructorLabel.setText("Instructor");

            //---- creditsLabel ----
            creditsLabel.setText("Credits");

            //---- capacityLabel ----
            capacityLabel.setText("Capacity");

            //======== coursetableScrollPane ========
            {

                //---- findTable ----
                findTable.setAutoCreateRowSorter(true);
                // The lowered bevel border sits on the table itself, inside the scroll pane's
                // viewport.
                findTable.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
                // The eight headers line up with the eight values that findButtonActionPerformed
                // reads by position from select *. The courses table's first eight columns must
                // therefore come in this same order, or values show up under the wrong header.
                // Setting auto row sorting above lets users sort by clicking a header; that
                // changes only the view, not the model's row order.
                findTable.setModel(new DefaultTableModel(
                    new Object[][] {
                    },
                    new String[] {
                        "CRN", "Department", "Course Number", "Title", "Instructor", "Credits", "Capacity", "Meeting Info"
                    }
                ));
                // Putting the table in the scroll pane's viewport shows its header row and lets
                // long result lists scroll.
                coursetableScrollPane.setViewportView(findTable);
            }

            //---- crnComboBox ----
            crnComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
            }));

            //---- creditsComboBox ----
            creditsComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
            }));

            //---- capacityComboBox ----
            capacityComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
            }));

            //---- courseComboBox ----
            courseComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
            }));

            //---- instructorComboBox ----
            instructorComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
            }));

            //---- meetingComboBox ----
            meetingComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
            }));

            //---- titleComboBox ----
            titleComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
            }));

            //---- departmentComboBox ----
            departmentComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
            }));

            // GroupLayout requires each component to appear in both the horizontal and the
            // vertical group. All twenty components here do, so any new component has to be added
            // to both.
            GroupLayout findPanelLayout = new GroupLayout(findPanel);
            findPanel.setLayout(findPanelLayout);
            // Horizontally, the three buttons form a left column and are followed by four filter
            // columns. Each filter column holds two label-and-box pairs, such as CRN with
            // Department and Course # with Title. The scroll pane has a fixed preferred width of
            // 663. The trailing gap starts at 517 and can stretch, so extra width goes to the
            // right edge instead of widening the controls.
            findPanelLayout.setHorizontalGroup(
                findPanelLayout.createParallelGroup()
                    .addGroup(findPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(findPanelLayout.createParallelGroup()
                            .addComponent(coursetableScrollPane, GroupLayout.PREFERRED_SIZE, 663, GroupLayout.PREFERRED_SIZE)
                            .addGroup(findPanelLayout.createSequentialGroup()
                                .addGroup(findPanelLayout.createParallelGroup()
                                    .addComponent(cleartableButton)
                                    .addComponent(clearqueryButton)
                                    .addComponent(findButton))
                                .addGap(38, 38, 38)
                                .addGroup(findPanelLayout.createParallelGroup()
                                    .addGroup(findPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(crnComboBox, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(departmentLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(departmentComboBox, GroupLayout.Alignment.LEADING, 0, 75, Short.MAX_VALUE))
                                    .addComponent(crnLabel))
                                .addGap(18, 18, 18)
                                .addGroup(findPanelLayout.createParallelGroup()
                                    .addComponent(titleComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(courseLabel)
                                    .addComponent(titleLabel)
                                    .addComponent(courseComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(findPanelLayout.createParallelGroup()
                                    .addComponent(creditsComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(instructorComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(creditsLabel)
                                    .addComponent(instructorLabel))
                                .addGap(18, 18, 18)
                                .addGroup(findPanelLayout.createParallelGroup()
                                    .addComponent(meetingComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(capacityComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(meetingLabel)
                                    .addComponent(capacityLabel))))
                        .addContainerGap(517, Short.MAX_VALUE))
            );
            // Vertically, a 98-pixel top gap comes first. Then the buttons sit beside a grid of
            // four rows: upper labels, upper boxes, lower labels and lower boxes, each row aligned
            // on its baseline. After an 18-pixel gap comes the table, which starts at 303 pixels
            // tall and takes any extra height, and then an 87-pixel bottom gap. Clear Courses
            // shares a baseline with the department box.
            findPanelLayout.setVerticalGroup(
                findPanelLayout.createParallelGroup()
                    .addGroup(findPanelLayout.createSequentialGroup()
                        .addGap(98, 98, 98)
                        .addGroup(findPanelLayout.createParallelGroup()
                            .addGroup(GroupLayout.Alignment.TRAILING, findPanelLayout.createSequentialGroup()
                                .addComponent(findButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(clearqueryButton)
                                .addGap(13, 13, 13))
                            .addGroup(GroupLayout.Alignment.TRAILING, findPanelLayout.createSequentialGroup()
                                .addGroup(findPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(crnLabel)
                                    .addComponent(courseLabel)
                                    .addComponent(instructorLabel)
                                    .addComponent(capacityLabel, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(findPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(crnComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(courseComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(instructorComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(capacityComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(findPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(departmentLabel)
                                    .addComponent(titleLabel)
                                    .addComponent(creditsLabel)
                                    .addComponent(meetingLabel))
                                .addGap(6, 6, 6)))
                        .addGroup(findPanelLayout.createParallelGroup()
                            .addGroup(findPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(cleartableButton)
                                .addComponent(departmentComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(findPanelLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(findPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(titleComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(creditsComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(meetingComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addComponent(coursetableScrollPane, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)
                        .addGap(87, 87, 87))
            );
        }
        // BEFORE_LINE_BEGINS is the older name for LINE_START, so with left-to-right orientation
        // the panel sits on the left edge of the content pane.
        getContentPane().add(findPanel, BorderLayout.BEFORE_LINE_BEGINS);
    }

    /**
     * These fields are assigned once, in initComponents, and never replaced. The handlers reach
     * the same instances that init filled.
     */
    private javax.swing.JPanel findPanel;
    private javax.swing.JButton findButton;
    private javax.swing.JButton clearqueryButton;
    private javax.swing.JButton cleartableButton;
    private javax.swing.JLabel crnLabel;
    private javax.swing.JLabel departmentLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel meetingLabel;
    private javax.swing.JLabel courseLabel;
    private javax.swing.JLabel instructorLabel;
    private javax.swing.JLabel creditsLabel;
    private javax.swing.JLabel capacityLabel;
    private javax.swing.JScrollPane coursetableScrollPane;
    private javax.swing.JTable findTable;
    /**
     * After init, each of the eight boxes holds a blank entry at index 0 followed by the distinct
     * values of its column.
     */
    private javax.swing.JComboBox<String> crnComboBox;
    private javax.swing.JComboBox<String> creditsComboBox;
    private javax.swing.JComboBox<String> capacityComboBox;
    private javax.swing.JComboBox<String> courseComboBox;
    private javax.swing.JComboBox<String> instructorComboBox;
    private javax.swing.JComboBox<String> meetingComboBox;
    private javax.swing.JComboBox<String> titleComboBox;
    private javax.swing.JComboBox<String> departmentComboBox;

    /**
     * Opens its own connection on each click, then replaces the table contents with the rows that
     * match all eight filters, and closes the connection again.
     */
    private void findButtonActionPerformed(ActionEvent e) {
        // The URL, account and driver are the same as in init. If opening the connection fails,
        // registrardb stays null, the prepareStatement call below throws, and the catch shows the
        // error dialog.
        Connection registrardb = null;
        try {
            Class.forName("com.mysql.jdbc.Driver");
            registrardb = DriverManager.getConnection("jdbc:mysql://localhost:3306/Registrar", "root", "DB_PASSWORD_PLACEHOLDER");
        } catch (SQLException sqle) {
            System.out.println("Sql Exception:" + sqle.getMessage());
        } catch (ClassNotFoundException cnf) {
            System.out.println("Class Not Found Exception :" + cnf.getMessage());
        }
        // The table is emptied before the query runs, so a failed search leaves an empty table and
        // never old results that could pass for new ones.
        DefaultTableModel dtm = (DefaultTableModel) findTable.getModel();
        dtm.setRowCount(0);
        try {
            // The boxes are not editable, so each selection is one of the strings loaded by init.
            // If a box has no items, getSelectedItem returns null, toString throws, and the catch
            // below reports it.
            String crn = crnComboBox.getSelectedItem().toString();
            String department = departmentComboBox.getSelectedItem().toString();
            String coursenum = courseComboBox.getSelectedItem().toString();
            String title = titleComboBox.getSelectedItem().toString();
            String instructor = instructorComboBox.getSelectedItem().toString();
            String credits = creditsComboBox.getSelectedItem().toString();
            String capacity = capacityComboBox.getSelectedItem().toString();
            String meeting = meetingComboBox.getSelectedItem().toString();
            
            // An empty selection becomes "%" and matches every row for that column
            PreparedStatement prepstat = registrardb.prepareStatement("select * from courses where crn like ? and department like ? and coursenumber like ? and title like ? and instructor like ? and credits like ? and capacity like ? and meetinginfo like ?");
            // A chosen value matches only itself. A blank selection becomes "%", which matches
            // every value except SQL NULL. A row with NULL in any of the eight columns never
            // appears. Any "%" or "_" inside a selected value also acts as a wildcard.
            prepstat.setString(1, crn.isEmpty() ? "%" : crn);
            // Worked example: with department CS selected and the rest blank, the eight parameters
            // are "%", "CS", "%", "%", "%", "%", "%", "%". Only rows whose department matches CS
            // are returned.
            prepstat.setString(2, department.isEmpty() ? "%" : department);
            prepstat.setString(3, coursenum.isEmpty() ? "%" : coursenum);
            prepstat.setString(4, title.isEmpty() ? "%" : title);
            prepstat.setString(5, instructor.isEmpty() ? "%" : instructor);
            prepstat.setString(6, credits.isEmpty() ? "%" : credits);
            prepstat.setString(7, capacity.isEmpty() ? "%" : capacity);
            prepstat.setString(8, meeting.isEmpty() ? "%" : meeting);
            // Every parameter is bound with setString, so the selected text goes to the driver as
            // a value and never as part of the SQL string.
            ResultSet rs = prepstat.executeQuery();
            while (rs.next()) {
                // Values are read by position 1 to 8 from select *. Extra columns in courses are
                // ignored, and numbers arrive as text through getString.
                Object[] data = {
                    rs.getString(1),
                    rs.getString(2),
                    rs.getString(3),
                    rs.getString(4),
                    rs.getString(5),
                    rs.getString(6),
                    rs.getString(7),
                    rs.getString(8)
                };
                // Rows are appended in result order, and each addRow notifies the table so it
                // repaints. The row sorter may still show them in a different order.
                dtm.addRow(data);
            }
            prepstat.close();
        } catch (Exception ex) {
            // One generic dialog covers every failure: no connection, a null selection or a
            // failing query. The detail goes only to standard output. Rows added before the
            // failure stay in the table.
            JOptionPane.showMessageDialog(this, "A database error has occured", "Sorry", JOptionPane.ERROR_MESSAGE);
            System.out.println(ex.toString());
        } finally {
            // The finally block closes the connection whether the search succeeded or not. The
            // null check covers the case where getConnection failed.
            if (registrardb != null) {
                try {
                    registrardb.close();
                } catch (SQLException sqle) {
                    System.out.println(sqle.toString());
                }
            }
        }
    }

    /**
     * Each filter goes back to the blank entry that init placed at index 0, so the next Find
     * applies no filter. The table and the database are left untouched.
     */
    private void clearqueryButtonActionPerformed(ActionEvent e) {
        crnComboBox.setSelectedIndex(0);
        departmentComboBox.setSelectedIndex(0);
        courseComboBox.setSelectedIndex(0);
        titleComboBox.setSelectedIndex(0);
        instructorComboBox.setSelectedIndex(0);
        creditsComboBox.setSelectedIndex(0);
        capacityComboBox.setSelectedIndex(0);
        meetingComboBox.setSelectedIndex(0);
    }

    /**
     * Only the model's rows are removed. The column headers and the current filter selections
     * stay, so Find can refill the table with the same filters.
     */
    private void cleartableButtonActionPerformed(ActionEvent e) {
        DefaultTableModel dtm = (DefaultTableModel) findTable.getModel();
        dtm.setRowCount(0);
    }
}
