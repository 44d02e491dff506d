package com.branevan.page_mxnlw.activity

import androidx.appcompat.app.AppCompatActivity
import com.branevan.page_mxnlw.R

// 启动界面：承载四页主页的 MainFragment
class MainActivity : AppCompatActivity(R.layout.activity_main)
