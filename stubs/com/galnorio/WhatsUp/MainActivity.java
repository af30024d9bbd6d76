package com.galnorio.WhatsUp;

// TEMPORARY, until the start branch brings MainActivity into the build: its companion's fields.
public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    public static app.chat3.ChatViewModel viewModel;
    public static search.SearchListener helper;
}
