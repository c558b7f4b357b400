package Models;

/** One time slot of the gowri panchanga / hora list: its day half and night half. */
public class PanchangaRow {
    public String time;
    public String day1;
    public String day2;
    public String value1;
    public String value2;

    public PanchangaRow(String time, String day1, String day2, String value1, String value2) {
        this.time = time;
        this.day1 = day1;
        this.day2 = day2;
        this.value1 = value1;
        this.value2 = value2;
    }
}
