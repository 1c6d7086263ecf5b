/*
 * Declares a Spring controller under /settlement with no request handlers.
 */
package com.yn.bbc.desktop.manager.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/settlement")
@Controller
public class SettlementController {

}
