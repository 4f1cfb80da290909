// Stand-in for the ads plugin's native template type: the layout each one inflates.
package vb;

public enum TemplateType {
    SMALL(app.R.layout.small_template),
    MEDIUM(app.R.layout.medium_template);

    public final int a;

    TemplateType(int layout) {
        this.a = layout;
    }
}
