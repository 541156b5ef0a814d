package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that the vault, notes and file screens extend.
 */
public class BaseActivity extends AppCompatActivity {
}
